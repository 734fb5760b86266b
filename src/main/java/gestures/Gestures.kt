package gestures

/**
 * foundation's gesture types under the readable names the decompiled callers give them.
 * - Orientation = Orientation (Vertical/Horizontal of scrollables and pagers).
 * - DecayAnimationSpec = animation-core's DecayAnimationSpec (fling decay).
 */
typealias Orientation = androidx.compose.foundation.gestures.Orientation
typealias DecayAnimationSpec<T> = androidx.compose.animation.core.DecayAnimationSpec<T>
