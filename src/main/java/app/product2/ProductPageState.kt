package app.product2

import com.quarera.core.model.product.ProductDomainModel

/**
 * The product page's state (ProductPageViewModel.state): [Loading], then [Success] or [Failure]. What the page
 * (app.catalog.ui.ProductCatalogScreens) reads of it comes from [Success]: [title] its name, [images] the chosen
 * format's preview images, [product] the chosen variant's product (its price tiers), [details] its highlights.
 */
sealed class ProductPageState {
    val title: String get() = (this as? Success)?.name.orEmpty()

    val images: List<String> get() = (this as? Success)?.previewImages.orEmpty()

    val product: ProductDomainModel?
        get() = (this as? Success)?.let { page ->
            page.availableProductFormats.firstOrNull { it.first.id == page.selectedFormat.key }
                ?.second?.products?.firstOrNull { it.id == page.selectedVariantId }
        }

    /** No file gives a page's highlights: none. */
    val details: ProductPageDetails get() = ProductPageDetails(ProductHighlights(emptyMap()))
}

/** A product page's details: its [highlights]. */
data class ProductPageDetails(val highlights: ProductHighlights)

/** The icons of a product page's highlights, by their label's string resource (both resource ids). */
data class ProductHighlights(val iconsByLabel: Map<Int, Int>)

/** While the page loads: the start, and after Retry. */
data object Loading : ProductPageState()

/** The page could not be loaded (its category or product page failed, or it offers no format). */
data object Failure : ProductPageState()

/** Loads the page again. */
data object Retry : ProductPageEvent()
