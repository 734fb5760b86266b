/*
 * Composes one of two panel bodies, chosen by the boolean second argument, and always returns the
 * same unit value. When it is true, a button shows visibleButtonContent and its click goes through
 * a wrapper of onVisibleClick that is kept across passes. When it is false, a layout node is
 * opened holding a button with hiddenButtonContent that calls onHiddenClick directly, followed by
 * text showing count. Each branch opens its own group with c0 and closes it before returning.
 */
package app.ui.compose2

import j0.j2_2
import app.ui6.h6_2
import app.ui6.r3_2

class AnimatedPanelContent(
    val onVisibleClick: hy.a_2,
    val onHiddenClick: hy.a_2,
    val count: Int
) : hy.o {

    override fun invoke(o2: Any?, o3: Any?, o4: Any?, o5: Any?): Any? {
        // Only the second and third arguments are used; the first and fourth are ignored.
        val visible = o3 as Boolean
        val composer = o4 as u1.l_2
        val modifier = i2.p_2.a
        if (visible) {
            val composerImpl = composer as u1.p_2
            composerImpl.c0(-1926266709)
            val onClick = onVisibleClick
            val changed = composerImpl.g(onClick)
            var remembered: Any? = composerImpl.Q()
            // The wrapper is rebuilt only when onClick changed or the remembered slot still holds
            // u1.k_2.a; otherwise the stored one is reused, so the button gets the same click
            // object across passes.
            if (changed || remembered === u1.k_2.a) {
                remembered = an.g_2(7, onClick)
                composerImpl.n0(remembered)
            }
            r3_2.g(
                remembered as hy.a_2,
                j0.c_2.D(
                    b0.q_2.g(
                        modifier,
                        (composerImpl.k(fk.f_2.a) as fk.e_2).g,
                        (composerImpl.k(fk.o.a) as fk.n).d
                    ),
                    (composerImpl.k(fk.q_2.a) as fk.p_2).d, 0.0f, 2
                ),
                false, null, null, PanelComposables.visibleButtonContent, composerImpl, 1572864, 60
            )
            // Closes the group opened by c0 above; the two calls must stay paired.
            composerImpl.q(false)
        } else {
            if (visible) {
                throw c1.a_2.u(-1309064010, composer as u1.p_2, false)
            }
            val composerImpl = composer as u1.p_2
            composerImpl.c0(-1925668967)
            val alignment = i2.d_2.E
            val rowPolicy = j0.u1_2.a(j0.h_2.e, alignment, composerImpl, 54)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.m()
            val materialized = i2.a_2.c(modifier, composerImpl)
            val nodeConstructor = j3.g_2.b
            // The branch on S picks between passing nodeConstructor to l and calling q0; the
            // setters below run in both cases.
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.q0()
            }
            // These calls pass rowPolicy, localMap, compositeKeyHash and the materialized modifier
            // to the node opened at g0, before any child is emitted.
            u1.q_2.J(j3.g_2.f, rowPolicy, composerImpl)
            u1.q_2.J(j3.g_2.e, localMap, composerImpl)
            u1.q_2.z(composerImpl, compositeKeyHash, j3.g_2.g)
            u1.q_2.F(composerImpl, j3.g_2.h)
            u1.q_2.J(j3.g_2.d, materialized, composerImpl)
            val content: c2.h_2 = PanelComposables.hiddenButtonContent
            r3_2.g(onHiddenClick, null, false, null, null, content, composerImpl, 1572864, 62)
            val textModifier = j0.c_2.D(modifier, (composerImpl.k(fk.q_2.a) as fk.p_2).d, 0.0f, 2)
                .A(j2_2(alignment))
            // The count is shown in decimal, for example 12 becomes "12".
            val text = count.toString()
            val style = (composerImpl.k(fk.t_2.a) as fk.s).e
            h6_2.b(
                text, textModifier, (composerImpl.k(fk.f_2.a) as fk.e_2).b, 0L, null, null, 0L, null, null, 0L,
                0, false, 0, 0, style, composerImpl, 0, 0, 131064
            )
            // This branch makes two q calls against one in the visible branch, matching the extra
            // g0 it opened after c0.
            composerImpl.q(true)
            composerImpl.q(false)
        }
        return rx.a0_2.a
    }
}
