package motion

/** animation's states under their own names: TransitionState (MutableTransitionState's base), AnimatedVisibilityScope. */
typealias TransitionState<S> = androidx.compose.animation.core.TransitionState<S>
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
