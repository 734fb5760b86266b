package interaction

/**
 * foundation's interaction sources under the readable names the decompiled callers give them.
 * - InteractionSource = InteractionSource (read only; `collectIsPressedAsState`).
 */
typealias InteractionSource = androidx.compose.foundation.interaction.InteractionSource
