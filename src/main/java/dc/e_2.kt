package dc

/** ui-util's math under the decompiled callers' names: v(start, stop, fraction) = lerp(start, stop, fraction). */
object e_2 {
    @JvmStatic
    fun v(start: Float, stop: Float, fraction: Float): Float = androidx.compose.ui.util.lerp(start, stop, fraction)
}
