package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import app.orders.ui.OrderDetailsPlaceholder
import app.orders2.OrderStatusViewModel
import app.orders2.SuccessState
import app.ui.lambda.OrderDetailsEvent
import com.quarera.pelredor.features.orders.navigation.OrdersScreens
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import orderdetails.OrderDetailsContent

/**
 * The orders flow's items route (NavHostContentLambda: `ItemsLambda(onReorderClicked, 1)`), a (AnimatedContentScope,
 * NavBackStackEntry, composer, changed) lambda: the items of the route's order (its OrderStatusViewModel) in
 * [OrderDetailsContent]; the reorder button goes to onReorderClicked with the order's id, status and item count.
 */
class ItemsLambda(private val onReorderClicked: hy.n, private val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { OrderItems(entry.toRoute<OrdersScreens.OrderItems>().id) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun OrderItems(orderId: String) {
        val viewModel: OrderStatusViewModel = koinViewModel(key = "orderStatus-$orderId") { parametersOf(orderId) }
        val order = (viewModel.stateFlow.collectAsState().value as? SuccessState)?.orderDetails
        if (order == null) return OrderDetailsPlaceholder()
        OrderDetailsContent(order) { event ->
            if (event is OrderDetailsEvent.OnReorderSelected) {
                onReorderClicked(event.details.id, event.details.status, event.details.totalQuantity())
            }
        }
    }
}
