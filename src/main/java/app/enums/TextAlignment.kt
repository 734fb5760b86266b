package app.enums

/** A text layer's alignment, stored by name in the cart database. */
enum class TextAlignment { START, CENTER, END }
