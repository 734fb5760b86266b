/*
 * Immutable ServiceAdapter value pairing a category id with a product name.
 */
package catalog2

data class NavigateToCategory(
    val categoryId: String,
    val productName: String,
) : ServiceAdapter()
