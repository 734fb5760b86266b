package ordercontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.orders2.NavigateToOrderItems
import app.orders2.ShowInfoBottomSheet
import app.orders2.SuccessState
import app.ui.CallbackWithTriple
import app.ui.renderOrderCard
import app.ui.toOrderAction
import com.quarera.pelredor.cvs.R

/**
 * The two slots of the order details' pull to refresh (OrderDetailsContent), as (BoxScope, composer, changed) lambdas:
 * - OrderContentLambda(23, content, refreshState): the indicator, at the top centre while refreshing or pulled.
 * - OrderContentLambda(content, onAction): the order, scrolling: its card (whose store row asks for the store sheet),
 *   and the items and refund (where the order has a refund url) actions passed to onAction.
 */
@OptIn(ExperimentalMaterial3Api::class)
class OrderContentLambda private constructor(
    private val kind: Int,
    private val content: SuccessState,
    private val refreshState: PullToRefreshState?,
    private val onAction: ((Any?) -> Unit)?,
) : (BoxScope, Composer, Int) -> Unit {
    constructor(kind: Int, content: SuccessState, refreshState: PullToRefreshState) : this(kind, content, refreshState, null)
    constructor(content: SuccessState, onAction: (Any?) -> Unit) : this(0, content, null, onAction)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { if (refreshState != null) Indicator(scope, refreshState) else Order(onAction!!) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun Indicator(scope: BoxScope, state: PullToRefreshState) = with(scope) {
        PullToRefreshDefaults.Indicator(state, content.dataRefreshInProgress, Modifier.align(Alignment.TopCenter))
    }

    @Composable
    private fun Order(onAction: (Any?) -> Unit) {
        val order = content.orderDetails ?: return
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The order card (app.ui.OrderDetailsKt): its taps as order actions, its store row opening the store sheet.
            renderOrderCard(state = content, onEvent = { event -> onAction(event.toOrderAction() ?: ShowInfoBottomSheet) })
            OutlinedButton(onClick = { onAction(NavigateToOrderItems(order.id)) }) {
                Text(stringResource(R.string.order_details_items_button_label))
            }
            order.refundUrl?.let { refundUrl ->
                OutlinedButton(onClick = { CallbackWithTriple(0, refundUrl, order.id, order.status, onAction).invoke() }) {
                    Text(stringResource(R.string.order_details_request_refund_button_label))
                }
            }
        }
    }
}
