package app.text

/** One text of a cart item, with the page and layer it belongs to. */
data class TextEntry(
    val text: String,
    val pageId: String,
    val layerId: String,
)
