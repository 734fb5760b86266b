/*
 * Builds the orders flow screen and its help top bar through direct composer calls. Each function
 * packs its arguments into a dirty bit mask and runs its body only when composerImpl.T accepts
 * that mask. At the end, if composerImpl.u() returns non-null, it stores an object holding the
 * same arguments in that value's d field. OrdersFlowScreen picks a navigation controller, looks up
 * an OrdersFlowViewModel and reads its state. It hands a pending refund to openHelpFlow and passes
 * the rest into two lambdas given to p1.y3_2.a.
 */
package orders

import content.ContentConfig
import help.HelpActions
import hy.n
import j0.j0_2
import j0.z1_2
import app.core2.c0_2
import app.core2.p0_2
import mf.t1_2
import orderscreen.OrdersContent
import orderscreen.OrdersScreenRecompose
import app.ui6.u6_2
import p2.t_2
import screen.ScreenLambdas
import theme.AppColors
import theme.LocalAppColors
import title.ScreenTitle
import u1.p_2
import u1.*
import p2.*

abstract class OrdersFlowEvent

fun OrdersFlowScreen(
    navController: c0_2?,
    onReorderClicked: n,
    onRequestRefundClicked: n,
    updateTopBarVisibility: (Boolean) -> Unit,
    navigateToCart: hy.a_2,
    navigateToPhotoSelection: hy.a_2,
    contentConfig: ContentConfig?,
    onBackPressed: hy.a_2,
    openHelpFlow: hy.m_2,
    composer: u1.l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.e0(1042770643)
    // From value 16 up, each argument gets two bits: the higher one when its composerImpl check
    // returns true, the lower one otherwise. For example, onReorderClicked gives 32 or 16 and
    // openHelpFlow gives 67108864 or 33554432. Value 2 is always set, whatever changed carries.
    val dirty =
        changed or 2 or
            (if (composerImpl.i(onReorderClicked)) 32 else 16) or
            (if (composerImpl.i(onRequestRefundClicked)) 256 else 128) or
            (if (composerImpl.i(updateTopBarVisibility)) 2048 else 1024) or
            (if (composerImpl.i(navigateToCart)) 16384 else 8192) or
            (if (composerImpl.i(navigateToPhotoSelection)) 131072 else 65536) or
            (if (composerImpl.g(contentConfig)) 1048576 else 524288) or
            (if (composerImpl.i(onBackPressed)) 8388608 else 4194304) or
            (if (composerImpl.i(openHelpFlow)) 67108864 else 33554432)
    // 0x2492493 keeps value 1, value 2 and the lower bit of each argument pair, and 38347922 is
    // that mask without value 1. So the comparison handed to T is false only when value 1 is clear
    // and every pair holds its lower bit. Every branch below assigns currentNavController.
    val currentNavController: c0_2?
    if (composerImpl.T(dirty and 1, (0x2492493 and dirty) != 38347922)) {
        composerImpl.Y()
        // The caller's navController is kept only when value 1 of changed is set and
        // composerImpl.C() is false. Otherwise it is replaced by t1_2.F over an empty p0_2 array.
        if ((changed and 1) != 0 && !composerImpl.C()) {
            composerImpl.W()
            currentNavController = navController
        } else {
            currentNavController = t1_2.F(arrayOf<p0_2>(), composerImpl)
        }
        composerImpl.r()
        // The flow view model is shared with the hosting activity, if there is one
        val owner = composerImpl.k(g.i_2.a) as? m.k_2
        val viewModel: OrdersFlowViewModel?
        if (owner == null) {
            composerImpl.c0(-317695324)
            composerImpl.q(false)
            viewModel = null
        } else {
            composerImpl.c0(-317695323)
            composerImpl.c0(-1614864554)
            val extras = y6.v_2.j(owner)
            val scope = a30.c_2.a(composerImpl)
            // Resolved from owner's viewModelStore with extras from y6.v_2.j(owner) and scope. The
            // cast below throws ClassCastException if the result is another type.
            val resolved =
                a.a_2.z(
                    OrdersFlowViewModel::class,
                    owner.viewModelStore,
                    extras,
                    scope,
                    null,
                )
            composerImpl.q(false)
            viewModel = resolved as OrdersFlowViewModel
            composerImpl.q(false)
        }
        val stateFlow = viewModel?.state
        // state is null whenever viewModel is; otherwise it comes from ue.b_2.f over the flow and
        // is read through value.
        val state =
            if (stateFlow == null) {
                composerImpl.c0(-317590575)
                null
            } else {
                composerImpl.c0(1375228464)
                ue.b_2.f(stateFlow, composerImpl)
            }
        composerImpl.q(false)
        // A pending refund request is handed over to the help flow
        if (state != null) {
            // state is non-null only when viewModel is, so viewModel!! holds. On every pass that
            // sees openRefund true, RefundOpened goes to the view model first. Then openHelpFlow
            // gets refundUrl and orderId, read again from state.value.
            val value = state.value as OrdersFlowState?
            if (value != null && value.openRefund) {
                viewModel!!.onEvent(OrdersFlowAction.RefundOpened)
                openHelpFlow.invoke(
                    (state.value as OrdersFlowState).refundUrl,
                    (state.value as OrdersFlowState).orderId,
                )
            }
        }
        val modifier = z1_2.d(i2.p_2.a, 1.0f)
        val colorsLocal = LocalAppColors
        // Both colors come from the same LocalAppColors lookup: background for the container,
        // onBackground for the content.
        val containerColor = (composerImpl.k(colorsLocal) as AppColors).background.a
        val contentColor = (composerImpl.k(colorsLocal) as AppColors).onBackground.a
        // The first lambda gets the resolved controller, the top bar callback, the back handler
        // and the view model. The second gets the order callbacks and contentConfig. openHelpFlow
        // reaches neither; it is used only for the refund handoff above.
        p1.y3_2.a(
            modifier,
            c2.m_2.c(
                261923735,
                ScreenLambdas(currentNavController, updateTopBarVisibility, onBackPressed, viewModel),
                composerImpl,
            ),
            null,
            null,
            null,
            0,
            containerColor,
            contentColor,
            null,
            c2.m_2.c(
                442017122,
                OrdersContent(
                    currentNavController,
                    viewModel,
                    onReorderClicked,
                    onRequestRefundClicked,
                    navigateToCart,
                    navigateToPhotoSelection,
                    contentConfig,
                ),
                composerImpl,
            ),
            composerImpl,
            805306422,
            316,
        )
    } else {
        composerImpl.W()
        currentNavController = navController
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // Receives currentNavController, which may be the t1_2.F value rather than the argument,
        // and the original changed rather than dirty.
        scope.d =
            OrdersScreenRecompose(
                currentNavController,
                onReorderClicked,
                onRequestRefundClicked,
                updateTopBarVisibility,
                navigateToCart,
                navigateToPhotoSelection,
                contentConfig,
                onBackPressed,
                openHelpFlow,
                changed,
            )
    }
}

/**
 * Passes a title slot, a navigation icon slot and a help actions slot to p1.h_2.c, with 0.0f and
 * j0_2(0) as fixed arguments.
 */
fun HelpTopBar(
    title: ScreenTitle?,
    navigationIcon: w2.f_2?,
    onBackClick: hy.a_2,
    openHelpFlow: hy.a_2,
    composer: u1.l_2,
    changed: Int,
) {
    val composerImpl = composer as p_2
    composerImpl.e0(639666981)
    // The pairs 4/2, 32/16, 256/128 and 2048/1024 cover title, navigationIcon, onBackClick and
    // openHelpFlow, in that order.
    val dirty =
        changed or
            (if (composerImpl.g(title)) 4 else 2) or
            (if (composerImpl.g(navigationIcon)) 32 else 16) or
            (if (composerImpl.i(onBackClick)) 256 else 128) or
            (if (composerImpl.i(openHelpFlow)) 2048 else 1024)
    // 0x493 is 1171, which keeps value 1 and each pair's lower bit; 1170 drops value 1. So the
    // comparison is false only when value 1 is clear and every pair holds its lower bit.
    if (composerImpl.T(dirty and 1, (dirty and 0x493) != 1170)) {
        val windowInsets = j0_2(0)
        val defaultHeight = u6_2.a
        val containerColor = t_2.f
        val contentColor = t_2.b
        val colors = u6_2.a(containerColor, contentColor, contentColor, contentColor, composerImpl)
        p1.h_2.c(
            c2.m_2.c(1233151713, TopBarTitleContent(title, 0), composerImpl),
            null,
            c2.m_2.c(-1167481697, TopBarNavigationIcon(onBackClick, navigationIcon, 0), composerImpl),
            c2.m_2.c(-1344017706, HelpActions(5, openHelpFlow), composerImpl),
            0.0f,
            windowInsets,
            colors,
            composerImpl,
            3462,
        )
    } else {
        composerImpl.W()
    }
    val scope = composerImpl.u()
    if (scope != null) {
        // Reuses the ScreenLambdas class with the bar's four arguments, the original changed and
        // 23.
        scope.d = ScreenLambdas(title, navigationIcon, onBackClick, openHelpFlow, changed, 23)
    }
}
