package app.calderix

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.catalog.model.ProductOption
import coil.compose.AsyncImage

/**
 * The card mini-catalog under the names of the sheet that `app.util2.AppHelpers.MiniCatalogSheet` draws: its view
 * model is [SizeSelectionViewModel] (`loadItem(itemId)` is [UpdateItemId]), its events hand on to the [Processor]
 * events ([QualitySelected] to [CardQualitySelected], [OptionSelected] to [CardVariantSelected]).
 */
typealias CardMiniCatalogViewModel = SizeSelectionViewModel

sealed class CardMiniCatalogEvent {
    data class QualitySelected(val quality: CardQuality) : CardMiniCatalogEvent()

    data class OptionSelected(val option: ProductOption) : CardMiniCatalogEvent()
}

fun SizeSelectionViewModel.loadItem(itemId: String) = onEvent(UpdateItemId(itemId))

fun SizeSelectionViewModel.onEvent(event: CardMiniCatalogEvent) = onEvent(
    when (event) {
        is CardMiniCatalogEvent.QualitySelected -> CardQualitySelected(event.quality)
        is CardMiniCatalogEvent.OptionSelected -> CardVariantSelected(event.option.productId)
    },
)

/** The sheet's preview of the card: the cart item's design preview. */
@Composable
fun CardMiniCatalogPreview(state: CardMiniCatalogState?, onEvent: (CardMiniCatalogEvent) -> Unit) {
    val previewUrl = state?.cartItem?.previewUrl ?: return
    AsyncImage(previewUrl, null, Modifier.fillMaxWidth().height(160.dp), contentScale = ContentScale.Fit)
}
