/*
 * Groups a product's section title, button label and its customizable categories.
 */
package app.feed2

data class CustomizableProductSection(
    val productName: String,
    val title: String,
    val buttonLabel: String,
    val customizableProductCategories: List<app.feed2.CustomizableProductCategory>
)
