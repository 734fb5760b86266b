/*
 * Adapts a two-argument selection callback to a one-argument category listener. Both kind branches
 * call onSelect with the stored id and the captured category's id, and the category passed in is
 * not used.
 */
package app.feed2

class ProductClickHandler(
    private val onSelect: (String, String) -> Unit,
    private val id: String,
    private val category: CustomizableProductCategory,
    private val kind: Int,
) : (CustomizableProductCategory) -> Unit {
    override fun invoke(it: CustomizableProductCategory) {
        when (kind) {
            0 -> onSelect(id, category.id)
            else -> onSelect(id, category.id)
        }
    }
}
