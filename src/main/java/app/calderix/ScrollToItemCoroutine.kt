package app.calderix

import androidx.compose.foundation.lazy.LazyListState

/**
 * Matches by id. If the selected quality is not in the list, nothing scrolls.
 */
suspend fun scrollToCardQuality(state: CardMiniCatalogState, listState: LazyListState) {
    val index = state.cardQualities.indexOfFirst { it.id == state.selectedCardQuality.id }
    if (index != -1) {
        listState.animateScrollToItem(index)
    }
}

/**
 * Matches by productId. An absent selection leaves the list where it is.
 */
suspend fun scrollToSelectedVariant(state: CardMiniCatalogState, listState: LazyListState) {
    val index = state.availableVariants.indexOfFirst { it.productId == state.selectedVariant.productId }
    if (index != -1) {
        listState.animateScrollToItem(index)
    }
}
