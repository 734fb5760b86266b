package orderscreen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.core2.c0_2
import app.screens.ItemsLambda
import app.ui.screens.OrderDetailsScreen
import com.quarera.pelredor.features.orders.navigation.OrdersScreens
import content.ContentConfig
import orders.OrdersFlowScreen
import orders.OrdersFlowViewModel

/**
 * [OrdersFlowScreen]'s content slot: a NavHost on [navController] over the order that [contentConfig] names. Its
 * details route is [OrderDetailsScreen] (the order's live status), whose reorder and refund requests go to
 * [onReorderClicked] and [onRequestRefundClicked] (each with the order's three values) and whose items action opens
 * the items route ([ItemsLambda]: the items, the price summary with the reorder button).
 */
class OrdersContent(
    private val navController: c0_2?,
    private val viewModel: OrdersFlowViewModel?,
    private val onReorderClicked: hy.n,
    private val onRequestRefundClicked: hy.n,
    private val navigateToCart: hy.a_2,
    private val navigateToPhotoSelection: hy.a_2,
    private val contentConfig: ContentConfig?,
) : Function3<PaddingValues, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val controller = navController
            if (controller != null && contentConfig != null) {
                // The order's routes: its details, whose items tap opens its items.
                NavHost(controller, OrdersScreens.OrderDetails(contentConfig.orderId), Modifier.fillMaxSize().padding(padding)) {
                    composable<OrdersScreens.OrderDetails> { entry ->
                        val openItems: (Any?) -> Unit = remember(controller) { { id -> controller.navigate(OrdersScreens.OrderItems(id as String)) } }
                        OrderDetailsScreen(
                            entry.toRoute<OrdersScreens.OrderDetails>().id, null, null, null, onReorderClicked as (Any?, Any?, Any?) -> Unit,
                            onRequestRefundClicked as (Any?, Any?, Any?) -> Unit, openItems, currentComposer, 0,
                        )
                    }
                    composable<OrdersScreens.OrderItems> { entry -> ItemsLambda(onReorderClicked, 1)(this, entry, currentComposer, 0) }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

/** [OrdersFlowScreen]'s restart: the same arguments, with changed or 1. */
class OrdersScreenRecompose(
    private val navController: c0_2?,
    private val onReorderClicked: hy.n,
    private val onRequestRefundClicked: hy.n,
    private val updateTopBarVisibility: (Boolean) -> Unit,
    private val navigateToCart: hy.a_2,
    private val navigateToPhotoSelection: hy.a_2,
    private val contentConfig: ContentConfig?,
    private val onBackPressed: hy.a_2,
    private val openHelpFlow: hy.m_2,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        OrdersFlowScreen(
            navController, onReorderClicked, onRequestRefundClicked, updateTopBarVisibility, navigateToCart,
            navigateToPhotoSelection, contentConfig, onBackPressed, openHelpFlow, composer, u1.q_2.N(changed or 1),
        )
    }
}
