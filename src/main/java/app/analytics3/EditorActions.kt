package app.analytics3

/** What the editor's validation came from, sent as the event's origin (trackEditorSizeTapped names "changeSize"). */
enum class EditorAction(val value: String) {
    CHANGE_SIZE("changeSize"),
}

/** The GardeVia navigation arrow that was tapped. */
enum class ArrowDirection(val value: String) {
    LEFT("left"),
    RIGHT("right"),
}
