package gestures

/**
 * foundation's gesture types under the readable names the decompiled callers give them.
 * - Orientation = Orientation (Vertical/Horizontal of scrollables and pagers).
 * - PressScope = PressGestureScope: the receiver of the onPress handlers (`suspend PressScope.(Offset) -> Unit`).
 * - DecayAnimationSpec = animation-core's DecayAnimationSpec (fling decay).
 */
typealias Orientation = androidx.compose.foundation.gestures.Orientation
typealias PressScope = androidx.compose.foundation.gestures.PressGestureScope
typealias DecayAnimationSpec<T> = androidx.compose.animation.core.DecayAnimationSpec<T>
