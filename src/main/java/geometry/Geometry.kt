package geometry

/**
 * ui-geometry's value classes under the readable names the decompiled callers give them.
 * - Offset: a pointer position (`position.packedValue` passed on as the packed Long).
 * - Rect = Rect.
 */
typealias Offset = androidx.compose.ui.geometry.Offset
typealias Rect = androidx.compose.ui.geometry.Rect
