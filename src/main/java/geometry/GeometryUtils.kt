package geometry

/** lerp(start, end, fraction) = Compose's `androidx.compose.ui.util.lerp` (DispatchingAction kind 12). */
object GeometryUtils {
    fun lerp(start: Float, end: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, end, fraction)
}
