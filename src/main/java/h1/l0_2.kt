package h1

import androidx.compose.runtime.Composer

/**
 * The restart lambda of common.AppUtils.horizontalListImpl (foundation's LazyRow, decompiled): re-runs it with the
 * values it captured and `u1.q_2.N(changed or 1)`.
 */
class l0_2(
    private val modifier: i2.s?, private val state: l0.d0_2?, private val contentPadding: j0.o1_2?,
    private val horizontalArrangement: j0.e_2?, private val verticalAlignment: i2.j_2?,
    private val flingBehavior: f0.q0_2?, private val userScrollEnabled: Boolean,
    private val overscrollEffect: b0.l_2?, private val content: Function1<Any?, Unit>, private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = common.AppUtils.horizontalListImpl(
        modifier, state, contentPadding, horizontalArrangement, verticalAlignment, flingBehavior, userScrollEnabled,
        overscrollEffect, content, composer, u1.q_2.N(changed or 1), defaults,
    )
}
