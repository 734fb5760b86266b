package q1

/**
 * material3 carousel's strategy and keyline lists (internal in the library) as `t_2.getCarouselScrollOffset`
 * (app.ui.screens.ScreenHelpersKt) reads them, written from that call alone:
 * - t_2 = Strategy: l = isValid, a = defaultKeylines, b = startKeylineSteps, c = endKeylineSteps,
 *   a() = the available main-axis space.
 * - p_2 = KeylineList: b() = its first focal keyline (c = that keyline's offset), A = the index after its last
 *   focal keyline.
 */
class t_2(
    @JvmField val l: Boolean,
    @JvmField val a: p_2,
    @JvmField val b: List<p_2>,
    @JvmField val c: List<p_2>,
    private val availableSpace: Float,
) {
    fun a(): Float = availableSpace
}

class p_2(private val firstFocal: FocalKeyline, @JvmField val A: Int) {
    fun b(): FocalKeyline = firstFocal

    class FocalKeyline(@JvmField val c: Float)
}
