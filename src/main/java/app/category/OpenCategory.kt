/*
 * Category event that carries a title and an icon resource id, with equality and hashing over both
 * fields.
 */
package app.category

class OpenCategory(val category: String, val iconId: Int) : CategoryEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenCategory) return false

        if (category != other.category) return false
        if (iconId != other.iconId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        // Combines the field hashes the usual way: a category hash of 10 and iconId 3 give 31 * 10
        // + 3 = 313, and Int overflow wraps silently.
        result = 31 * result + iconId
        return result
    }

    override fun toString(): String {
        return "OpenCategory(category=$category, iconId=$iconId)"
    }
}
