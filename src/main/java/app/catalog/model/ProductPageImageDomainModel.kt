package app.catalog.model

/** A product details image of a product page's format (the page's ProductDetailImageDto): its url and position. */
data class ProductPageImageDomainModel(
    val url: String,
    val position: Int,
)
