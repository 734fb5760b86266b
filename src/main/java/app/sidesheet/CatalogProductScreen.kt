package app.sidesheet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.quarera.pelredor.ui.catalog.ProductPage

/**
 * The product page of [catalogId], as DetailScreenContent calls it (with its composer): the page ProductPageViewModel
 * gives (`ProductPage`). Select hands the chosen product's id to [onCardTap], back runs [onBack], a cross-sell item's
 * catalog id goes to [onAction] (ActionDispatcher kind 0: its product page), the RaldaVo cell's tap to [onOpen]. The
 * page has no taps for [onProductTap] or [onRefresh] (its own Retry reloads) and opens on [initialProductId]'s format
 * and variant (its first format when null).
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CatalogProductScreen(
    catalogId: String, initialProductId: String?, accountRepository: Any?, pricingFlow: Any?,
    sharedTransitionScope: SharedTransitionScope, animatedVisibilityScope: AnimatedContentScope,
    onCardTap: (String) -> Unit, onProductTap: (String) -> Unit, onOpen: () -> Unit, onBack: () -> Unit,
    onRefresh: () -> Unit, onAction: (Any?) -> Unit, composer: Composer, changedFlags: Int,
) {
    val content: @Composable () -> Unit = { ProductPage(catalogId, onCardTap, onBack, onAction, onOpen, initialProductId) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
