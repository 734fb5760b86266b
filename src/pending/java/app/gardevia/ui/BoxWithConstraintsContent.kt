/*
 * Builds a horizontally scrolling row driven by the given scroll state, padded on both sides so
 * that an item of itemWidth sits centered in the parent width. Over that row it adds
 * HorizontalEdgeFadeSized in the card color, then a centered element passed to b0.q_2.b. The row
 * content and the draw lambda are kept in the composer's slots, so repeated passes reuse them.
 */
package app.gardevia.ui

import app.ui.compose2.ComposeComponents
import j0.q1_2
import j0.z1_2
import app.ui3.ColorScheme
import app.ui3.DefaultColors

class BoxWithConstraintsContent(
    private val itemWidth: Float,
    private val scrollState: l0.d0_2,
    private val itemIndex: Int,
) : (j0.s, u1.l_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: j0.s, composer: u1.l_2, changed: Int) {
        var dirty = changed
        // When the bits under mask 6 of changed are clear, they are filled from composer.g(scope):
        // 4 when that returns true, 2 otherwise.
        if (dirty and 6 == 0) {
            dirty = dirty or if ((composer as u1.p_2).g(scope)) 4 else 2
        }

        val composerImpl = composer as u1.p_2
        // T receives dirty and 1, and whether dirty and 0x13 differs from 18; for dirty equal to
        // 18 the second argument is false. When T returns false, only W is called.
        if (composerImpl.T(dirty and 1, dirty and 0x13 != 18)) {
            // For example, a parent width of 360 with itemWidth 120 gives (360 - 120) / 2 = 120 of
            // padding on each side.
            val parentWidth = (scope as j0.t_2).c()
            val baseModifier = i2.p_2.a
            val rowModifier = z1_2.f(baseModifier, 1.0f)
            // Equal side padding so an item of itemWidth sits in the middle
            val contentPadding: q1_2 = j0.c_2.d((parentWidth - itemWidth) / 2, 0.0f, 2)
            // The row content lambda is rebuilt only when itemIndex or itemWidth changes or nothing
            // is stored in the slot yet.
            val countChanged = composerImpl.e(itemIndex) or composerImpl.g(itemWidth)
            var rowContent = composerImpl.Q()
            val empty = u1.k_2.a
            if (countChanged || rowContent == empty) {
                rowContent = LazyRowContent(itemWidth, itemIndex)
                // Storing the new lambda lets later passes reuse it while itemIndex and itemWidth
                // stay the same.
                composerImpl.n0(rowContent)
            }
            qc.c_2.c(
                rowModifier,
                scrollState,
                contentPadding,
                null,
                null,
                null,
                false,
                null,
                rowContent as Function1<l0.v_2, Unit>,
                composerImpl,
                6,
                504,
            )
            // Drawn after the row; the flags keep the scope bits of dirty (dirty and 0xe) and add
            // 0x1b0.
            ComposeComponents.HorizontalEdgeFadeSized(
                scope,
                40,
                20,
                (composerImpl.k(DefaultColors.colorStyle) as ColorScheme).card,
                composerImpl,
                dirty and 0xe or 0x1b0,
            )
            val centerModifier = z1_2.g(
                z1_2.f(j0.r_2.a.a(baseModifier, i2.d_2.y), 1.0f),
                30,
            )
            // The draw lambda has no keys, so it is created only when the slot is empty and is
            // reused afterwards.
            var onDraw = composerImpl.Q()
            if (onDraw == empty) {
                onDraw = s1.q_2(28)
                composerImpl.n0(onDraw)
            }
            b0.q_2.b(centerModifier, onDraw as Function1<Any?, Any?>, composerImpl, 48)
        } else {
            composerImpl.W()
        }
    }
}
