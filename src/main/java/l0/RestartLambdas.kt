/*
 * Holds two restart lambdas for AppUtils' vertical lists; on a restart, invoke forwards the given
 * composer and every stored argument, in the target's parameter order.
 */
package l0

import androidx.compose.runtime.Composer

/**
 * The restart lambdas of common.AppUtils' lazy column (foundation's LazyColumn, decompiled): each re-runs its body
 * with the values it captured and `u1.q_2.N(changed or 1)`, as `scope.d = ..` sets them.
 * - b_2 restarts AppUtils.verticalList, c_2 restarts AppUtils.verticalListImpl.
 */
class b_2(
    private val modifier: i2.s?, private val state: d0_2?, private val contentPadding: j0.o1_2?,
    private val verticalArrangement: j0.g_2?, private val horizontalAlignment: i2.e_2?,
    private val flingBehavior: f0.q0_2?, private val userScrollEnabled: Boolean,
    private val content: Function1<Any?, Unit>, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The runtime's Int argument is ignored; only the stored changed mask is used, with bit 0
     * forced on first, so 6 becomes 7 and 7 stays 7.
     */
    override fun invoke(composer: Composer, ignored: Int) = common.AppUtils.verticalList(
        modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        content, composer, u1.q_2.N(changed or 1),
    )
}

/**
 * Unlike b_2, it also stores reverseLayout, overscrollEffect and a separate defaults mask.
 */
class c_2(
    private val modifier: i2.s?, private val state: d0_2?, private val contentPadding: j0.o1_2?,
    private val reverseLayout: Boolean, private val verticalArrangement: j0.g_2?,
    private val horizontalAlignment: i2.e_2?, private val flingBehavior: f0.q0_2?,
    private val userScrollEnabled: Boolean, private val overscrollEffect: b0.l_2?,
    private val content: Function1<Any?, Unit>, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * defaults is passed back as stored, so parameters left at their defaults on the first call
     * stay at their defaults on every restart.
     */
    override fun invoke(composer: Composer, ignored: Int) = common.AppUtils.verticalListImpl(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled, overscrollEffect, content, composer, u1.q_2.N(changed or 1), defaults,
    )
}
