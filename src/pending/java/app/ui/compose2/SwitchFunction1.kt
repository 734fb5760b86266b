/*
 * Gathers several one-argument lambda bodies in one class, with mode choosing the body and the
 * meaning of captured and flag. Mode 0 builds a transform and gives each call a lower stacking
 * value. Modes 1 and 2 switch enabled state on captured objects and then call g.d_2. Mode 3 writes
 * a zoom value and an action into semantics. The remaining mode appends one encoded byte to a
 * StringBuilder, and every mode but 0 returns unit.
 */
package app.ui.compose2

import app.ui6.d5_2
import app.ui6.v4_2

/** Several small lambda bodies, selected by [mode]. */
class SwitchFunction1(
    val captured: Any?,
    val flag: Boolean,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Same fields with the first two parameters swapped, so either argument order builds the same
     * object.
     */
    constructor(flag: Boolean, captured: Any?, mode: Int) : this(captured, flag, mode)

    override fun invoke(o: Any?): Any? {
        val unit = rx.a0_2.a
        return when (mode) {
            0 -> {
                val zIndexHolder = captured as u1.v0_2
                val scope = o as y.s
                val transform: y.p0_2 = if (flag) {
                    y.n.d(y.s.c(scope, 1, null, 6), fk.c_2.h)
                } else {
                    y.n.d(fk.c_2.i, y.s.a(scope, 0, null, 6))
                }
                val floatState = zIndexHolder as u1.d1_2
                // Each new transition is drawn just below the previous one
                val nextAfter = Math.nextAfter(floatState.h(), Double.NEGATIVE_INFINITY)
                floatState.i(nextAfter)
                // The new value is also written into the transform's c, so the returned transform
                // carries the lowered value.
                transform.c.i(nextAfter)
                transform
            }
            1 -> {
                val holder: ae.v_2 = captured as g.f_2
                val owner = o as d6.f_2
                (holder.b as f.v_2).setEnabled(flag)
                (holder.c as h.a_2).f(flag)
                g.d_2(owner, holder, 0)
            }
            2 -> {
                val host = captured as g.h_2
                val owner = o as d6.f_2
                host.A(flag)
                g.d_2(owner, host, 1)
            }
            3 -> {
                val zoomState = captured as d5_2
                val semantics = o as r3.a0_2
                // When flag is false, r3.x_2.a is applied before the zoom value and action are
                // set; when it is true, only those two are set.
                if (!flag) {
                    r3.x_2.a(semantics)
                }
                val formattedZoom = (jy.a_2.H(zoomState.c.h() * 100) / 100.0f).toString()
                semantics.a(r3.v_2.b, formattedZoom)
                val action = v4_2(zoomState, 1)
                semantics.a(r3.m_2.i, r3.a_2(null, action))
                unit
            }
            else -> {
                // Percent-encodes one byte, optionally turning spaces into '+'
                val builder = captured as StringBuilder
                val boxed = o as Byte
                val byteValue: Byte = boxed
                // A byte found in either zw.a_2.a or zw.a_2.d is copied as a character. Otherwise,
                // with flag set, byte 32 becomes '+', and every other byte goes through zw.a_2.g.
                if (!zw.a_2.a.contains(boxed) && !zw.a_2.d.contains(boxed)) {
                    if (flag && byteValue.toInt() == 32) {
                        builder.append('+')
                    } else {
                        builder.append(zw.a_2.g(byteValue))
                    }
                } else {
                    builder.append(byteValue.toInt().toChar())
                }
                unit
            }
        }
    }
}
