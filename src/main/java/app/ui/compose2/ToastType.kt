package app.ui.compose2

/** The kind of a PelreDor toast, which sets its look. */
enum class ToastType {
    Success,
    Error,
}
