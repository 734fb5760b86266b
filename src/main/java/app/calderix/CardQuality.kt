package app.calderix

/**
 * A paper quality of the card mini-catalog, found in its list by [id] and shown by its [name] (the decompiled
 * state and events call it `CursorHolder`).
 */
data class CardQuality(val id: String, val name: String)

typealias CursorHolder = CardQuality
