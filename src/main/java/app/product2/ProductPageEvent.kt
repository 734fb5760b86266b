package app.product2

/** User events on the product page, handled by ProductPageViewModel.onEvent. */
sealed class ProductPageEvent
