package app.ui.interaction

/** foundation's MutableInteractionSource under the name app.ui.compose.ElementNode gives it. */
typealias InteractionState = androidx.compose.foundation.interaction.MutableInteractionSource
