package app.product2

/** The product page's state (ProductPageViewModel.state): [Loading], then [Success] or [Failure]. */
sealed class ProductPageState

/** While the page loads: the start, and after Retry. */
data object Loading : ProductPageState()

/** The page could not be loaded (its category or product page failed, or it offers no format). */
data object Failure : ProductPageState()

/** Loads the page again. */
data object Retry : ProductPageEvent()
