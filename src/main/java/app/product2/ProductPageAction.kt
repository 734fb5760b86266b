package app.product2

/** One-shot navigation actions of the product page. */
sealed class ProductPageAction {
    data object Back : ProductPageAction()
}
