package app.util

/** compose-ui's semantics Role (button, checkbox, ...) under the name app.ui.compose.ElementNode gives it. */
typealias DragPosition = androidx.compose.ui.semantics.Role
