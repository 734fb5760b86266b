package app.designer.callbacks

/** A text slot of a design's page: its [id], the [text] it starts with and its size in sp. */
data class DesignText(val id: String, val text: String, val fontSize: Int)
