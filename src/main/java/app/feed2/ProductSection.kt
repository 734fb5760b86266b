package app.feed2

/**
 * Titled group of products shown as one section.
 */
data class ProductSection(
    val title: String,
    val products: List<Product>,
)

/** The name the home feed's state and view model give a product section. */
typealias HomeSection = ProductSection
