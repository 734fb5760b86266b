package animation

/** animation-core's Transition under its own name (updateTransition's result). */
typealias Transition<S> = androidx.compose.animation.core.Transition<S>
