package app.enums

/** A designer page's text layer state: its [text] and the name of its font. Written from its callers (layers.TextViewLayer, its view). */
data class TextLayer(
    val text: String,
    val fontName: String?,
)
