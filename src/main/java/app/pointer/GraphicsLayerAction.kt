/*
 * Applies valueState's current value to a target that mode selects. Mode 5 draws a rect with it
 * unless it equals p2.t_2.l. Mode 7 passes the float to j and p, and any other mode passes it to
 * b.
 */
package app.pointer

import p2.*
import u1.r2_2

class GraphicsLayerAction(
    val valueState: r2_2,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        // The target is cast per branch, so a target of the wrong type throws ClassCastException.
        when (mode) {
            5 -> {
                val color = (valueState.value as p2.t_2).a
                if (!p2.t_2.c(color, p2.t_2.l)) {
                    (target as r2.d_2).drawRect(p2.t_2(color))
                }
            }

            7 -> {
                val scale = (valueState.value as Number).toFloat()
                val layer = target as o0_2
                layer.j(scale)
                layer.p((valueState.value as Number).toFloat())
            }

            else -> {
                val v = valueState.value as Number
                (target as o0_2).b(v.toFloat())
            }
        }
    }
}
