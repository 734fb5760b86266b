package graphics

/** ui-graphics' classes under the readable names the decompiled callers give them (the real names): Color, GraphicsLayerScope, BlendModeColorFilter. */
typealias Color = androidx.compose.ui.graphics.Color
typealias GraphicsLayerScope = androidx.compose.ui.graphics.GraphicsLayerScope
typealias BlendModeColorFilter = androidx.compose.ui.graphics.BlendModeColorFilter

/**
 * ColorValue = ui-graphics' Color under the callers' other name (a boxed colour; `.value` its packed bits):
 * - ColorValue(packed) = Color(packed.toULong()), the box of a colour the decompiled code holds as a Long;
 * - ColorValue.colorSpaceOf(packed) = Color(packed).colorSpace (the converter's colour space);
 * - ColorValue.withAlpha(packed, alpha) = Color(packed).copy(alpha = alpha), packed again;
 * - ColorValue.equal(a, b) = the packed colours are equal (Color's equals-impl).
 */
typealias ColorValue = androidx.compose.ui.graphics.Color

fun ColorValue(packed: Long): ColorValue = ColorValue(packed.toULong())

fun androidx.compose.ui.graphics.Color.Companion.colorSpaceOf(packed: Long) = ColorValue(packed).colorSpace

fun androidx.compose.ui.graphics.Color.Companion.withAlpha(packed: Long, alpha: Float): Long =
    ColorValue(packed).copy(alpha = alpha).value.toLong()

fun androidx.compose.ui.graphics.Color.Companion.equal(a: Long, b: Long): Boolean = a == b
