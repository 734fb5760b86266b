package app.calderix

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cart2.CustomItem
import com.quarera.pelredor.cvs.R
import org.koin.androidx.compose.koinViewModel

/**
 * The card mini-catalog ([SizeSelectionViewModel]) for the card [item] of the cart: its paper qualities, their
 * variants and the quantity, with the offer of the next quality (accepting it selects that quality, as the offer
 * sheet's CardActionHandler hides). The qualities, variants and main action are the first-commit sheet's
 * (`AppHelpers.MiniCatalogContent`); its header's close calls [onClose], its main action hands on the chosen product
 * and quantity.
 */
@Composable
fun CardMiniCatalog(item: CustomItem, onClose: () -> Unit, onChosen: (String, Int) -> Unit) {
    val viewModel = koinViewModel<SizeSelectionViewModel>()
    LaunchedEffect(item.itemId) { viewModel.onEvent(UpdateItemId(item.itemId)) }
    val state = viewModel.uiState.collectAsState().value ?: return
    var offerShown by remember { mutableStateOf(true) }
    app.util2.AppHelpers.MiniCatalogContent(
        title = stringResource(R.string.showcase_products),
        mainActionLabel = stringResource(R.string.showcase_change_product_and_size),
        model = state,
        onEvent = viewModel::onEvent,
        onAction = { afterAction -> onClose(); afterAction() },
        onMainActionClicked = { _, option -> option?.let { onChosen(it.productId, state.quantityToAdd) } },
    )
    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.showcase_quantity))
        TextButton({ viewModel.onEvent(QuantityDecreased) }) { Text("−") }
        Text("${state.quantityToAdd}")
        TextButton({ viewModel.onEvent(QuantityIncreased) }) { Text("+") }
    }
    val upgrade = state.cardQualities.getOrNull(state.cardQualities.indexOf(state.selectedCardQuality) + 1)
    if (upgrade != null && offerShown) {
        Text(stringResource(R.string.card_upgrade_offer, upgrade.name), Modifier.padding(horizontal = 16.dp))
        Row(Modifier.padding(horizontal = 16.dp)) {
            TextButton({ viewModel.onEvent(CardQualitySelected(upgrade)); offerShown = false }) { Text(stringResource(R.string.card_upgrade_accept)) }
            TextButton({ offerShown = false }) { Text(stringResource(R.string.showcase_change_product_and_size_cancel)) }
        }
    }
}
