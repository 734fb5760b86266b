package navigation

import app.catalog.model.CatalogV2CategoryProductPageSummaryDomainModel

/** What the category screen shows or asks for; [CategorySuccess] is its loaded category. */
abstract class CategoryResult {
    /** The header's back button. */
    object Back : CategoryResult()

    /** The header's close button. */
    object Close : CategoryResult()

    /** A design's tile, with the tapped page summary. */
    data class ProductPageClicked(val productPage: CatalogV2CategoryProductPageSummaryDomainModel) : CategoryResult()
}
