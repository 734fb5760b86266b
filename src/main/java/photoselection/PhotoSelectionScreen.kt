@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package photoselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import app.checkout4.trackEvent
import app.crosssell.internal.CrossSellLauncher
import app.crosssell.internal.CrossSellPlacement
import app.crosssell.internal.CrossSellState
import app.crosssell.internal.CrossSellViewModel
import com.quarera.pelredor.cvs.R
import crossselling.CrossSellAction
import kotlinx.coroutines.CoroutineScope

/**
 * The cross-sell offer sheet's content (actions2/DispatchLambda kind 3 builds it in the cart's sheet): the offered
 * product of [placement] at [viewModel]'s price (nothing until priced), and its Add, No thanks and Close, which hide
 * [sheetState] and then send their action ([CrossSellLauncher] kinds 1, 2 and 0); each action is logged under its
 * Track name on [events] before [onAction] takes it.
 */
@Composable
fun PhotoSelectionScreen(
    placement: CrossSellPlacement,
    events: AttributionEvents,
    viewModel: CrossSellViewModel,
    scope: CoroutineScope,
    sheetState: SheetState,
    onAction: (CrossSellAction) -> Unit,
) {
    val offer = viewModel.state.collectAsState().value as CrossSellState? ?: return
    val send = remember(events, onAction) { { action: Any? -> (events as AnalyticsEventLogger).trackEvent(action!!); onAction(action as CrossSellAction) } }
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.cross_sell_offer_title, placement.catalogName))
        Text(stringResource(R.string.cross_sell_offer_price, offer.priceWithCurrency.first, offer.priceWithCurrency.second))
        Button({ CrossSellLauncher(scope, sheetState, send, offer, 1).invoke() }) { Text(stringResource(R.string.cross_sell_offer_add)) }
        TextButton({ CrossSellLauncher(scope, sheetState, send, offer, 2).invoke() }) { Text(stringResource(R.string.cross_sell_offer_no_thanks)) }
        TextButton({ CrossSellLauncher(scope, sheetState, send, offer, 0).invoke() }) { Text(stringResource(R.string.cross_sell_offer_close)) }
    }
}
