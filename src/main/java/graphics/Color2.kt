package graphics

import androidx.compose.ui.graphics.Color

/**
 * ui-graphics' Color for Java callers, which hold a colour as its packed Long and can't reach a value class's members:
 * - Default = Color.Black (material3's LocalContentColor default), Unspecified, Transparent: the constants' packed values;
 * - box(packed) = Color(packed), the boxed colour a `() -> Color` returns;
 * - copy(packed, alpha) = Color(packed).copy(alpha = alpha), packed again.
 */
object Color2 {
    @JvmField val Default: Long = Color.Black.value.toLong()
    @JvmField val Unspecified: Long = Color.Unspecified.value.toLong()
    @JvmField val Transparent: Long = Color.Transparent.value.toLong()

    @JvmStatic fun box(packed: Long): Any = Color(packed.toULong())

    @JvmStatic fun copy(packed: Long, alpha: Float): Long = Color(packed.toULong()).copy(alpha = alpha).value.toLong()
}
