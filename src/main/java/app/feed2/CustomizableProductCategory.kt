/*
 * Value for one customizable category, whose id ProductClickHandler passes on selection.
 */
package app.feed2

data class CustomizableProductCategory(
    val id: String,
    val title: String,
    val imageURL: String
)
