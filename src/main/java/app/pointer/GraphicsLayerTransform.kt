/*
 * Applies fixed constructor values to a layer. It passes scale to j and p, translationX to w and
 * translationY to x.
 */
package app.pointer

import p2.b0_2
import p2.o0_2
import p2.j
import p2.p
import p2.w
import p2.x

class GraphicsLayerTransform(
    val mode: Int,
    val scale: Float,
    val translationX: Float,
    val translationY: Float,
) : Function1<b0_2, Unit> {
    override fun invoke(p1: b0_2) {
        val it = p1
        // All three branches make identical calls, so mode does not change the result.
        when (mode) {
            0 -> {
                // Throws ClassCastException if the layer passed in is not an o0_2.
                it as o0_2
                it.j(scale)
                it.p(scale)
                it.w(translationX)
                it.x(translationY)
            }

            1 -> {
                it as o0_2
                it.j(scale)
                it.p(scale)
                it.w(translationX)
                it.x(translationY)
            }

            else -> {
                it as o0_2
                it.j(scale)
                it.p(scale)
                it.w(translationX)
                it.x(translationY)
            }
        }
    }
}
