/*
 * Turns a (title, icon) callback into an OpenCategory event; both kind branches emit the same
 * event.
 */
package app.category

class CategorySelectionAdapter(val onSelect: (OpenCategory) -> Unit, val kind: Int) : (String, Int) -> Unit {
    override fun invoke(category: String, iconId: Int) {
        when (kind) {
            0 -> onSelect(OpenCategory(category, iconId))
            else -> onSelect(OpenCategory(category, iconId))
        }
    }
}
