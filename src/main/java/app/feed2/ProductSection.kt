package app.feed2

/**
 * Titled group of products shown as one section.
 */
data class ProductSection(
    val title: String,
    val products: List<Product>,
)
