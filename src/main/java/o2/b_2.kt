@file:JvmName("b_2")

package o2

import androidx.compose.ui.geometry.Offset

/**
 * ui-geometry's Offset and Rect under the decompiled callers' names. An Offset is its packed Long there (x in the
 * high 32 bits, y in the low ones), boxed Offsets are cast to b_2 and unboxed with `.a`; as p2.t_2 does for Color,
 * Kotlin sees b_2 as the typealias with the members as Offset.Companion extensions (callers add `import o2.*`), and
 * Java sees this file's facade o2.b_2 with the same names as statics.
 * - b_2 = Offset: `(p0 as o2.b_2).a`, `val offset = value as o2.b_2?`; b_2(packed) boxes (`o2.b_2(packed)`).
 * - a = Offset.packedValue: read after each cast.
 * - h(a, b) = Offset.plus: `dragTotal.a = o2.b_2.h(dragTotal.a, dragAmount.a)` (the drag total so far).
 * - c(a, b) = Offset.equals: `o2.b_2.c(offset.a, 9205357640488583168L)` (Offset.Unspecified's packed value).
 * - j(a) = Offset.toString: the position in a pointer change's toString.
 * - c_2 = Rect: `o2.c_2(0.0f, 0.0f, widthPx, height)` (left, top, right, bottom), `var localRect: o2.c_2?`.
 */
typealias b_2 = Offset
typealias c_2 = androidx.compose.ui.geometry.Rect

val Offset.a: Long get() = packedValue

fun h(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
fun c(first: Long, second: Long): Boolean = first == second
fun j(offset: Long): String = Offset(offset).toString()

fun Offset.Companion.h(first: Long, second: Long): Long = o2.h(first, second)
fun Offset.Companion.c(first: Long, second: Long): Boolean = o2.c(first, second)
fun Offset.Companion.j(offset: Long): String = o2.j(offset)
