package app.catalog.model

/** One border of a product page's format (the page's BorderDto): its allowed start and end widths. */
data class ProductPageBorderDomainModel(
    val minStart: Float,
    val minEnd: Float,
    val maxStart: Float,
    val maxEnd: Float,
)
