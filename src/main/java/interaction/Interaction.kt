package interaction

/**
 * foundation's interaction sources under the readable names the decompiled callers give them.
 * - InteractionSource = InteractionSource (read only; `collectIsPressedAsState`).
 * - InteractionChannel = MutableInteractionSource: the listener that gets the press interactions emitted (`step.emit(..)`).
 */
typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
typealias InteractionChannel = androidx.compose.foundation.interaction.MutableInteractionSource
