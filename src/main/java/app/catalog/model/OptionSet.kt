package app.catalog.model

/**
 * A product page (GET v2/catalogs/product-pages/{id}) as the app shows it: its media by format and, in [groups], the
 * products it offers, one group per format in the page's order.
 */
data class OptionSet(
    val id: String,
    val categoryId: String,
    val name: String,
    val description: String,
    val licenseLegalLines: String?,
    val media: ArrayList<ProductPageMediaDomainModel>,
    val groups: List<OptionGroup>,
    val tags: List<String>,
)

/** One format of a product page ([id] is the format key, e.g. "4x6") with the products offered in it. */
data class OptionGroup(val id: String, val options: List<ProductOption>)

/** A product offered on a product page, by its product id; [details] tell its format's size (the page media's). */
data class ProductOption(val id: String, val details: OptionDetails? = null) {
    val productId: String get() = id
}

/** What a product page tells of an option: the [size] of its format, in inches. */
data class OptionDetails(val size: OptionSize)

/** A format's size: the page media's productSize, its min as [width] and its max as [height]. */
data class OptionSize(val width: Float, val height: Float)
