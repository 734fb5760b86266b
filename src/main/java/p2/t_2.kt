@file:JvmName("t_2")

package p2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.setFrom
import androidx.compose.ui.graphics.toArgb

/**
 * ui-graphics' Color under the decompiled callers' names. A colour is its packed Long there (`Color(p2.t_2.f.toULong())`),
 * and boxed Colors from the real runtime are cast to t_2 and unboxed with `.a`; so Kotlin sees t_2 as the typealias
 * below (the casts then take the real boxed Color) with the members as Color.Companion extensions, and Java sees this
 * file's facade class p2.t_2 with the same names as statics (`p2.t_2.c(background, other.background)`).
 * Kotlin callers add `import p2.*` (the Companion extensions), as they do `import u1.*`.
 * - t_2 = Color: `(animatedBackgroundColor.value as p2.t_2).a`; t_2(value) boxes a packed Long (`p2.t_2(p2.t_2.l)`).
 * - a = Color.value as the packed Long: read after each cast.
 * - b = Color.Black: the shadow colours (`shadowColor = p2.t_2.b`, `v2.d_2(8f, p2.t_2.b, ..)`), `SolidColor(p2.t_2.b)`.
 * - f = Color.White: text and button label colours and card backgrounds (`.background(Color(p2.t_2.f.toULong()), ..)`).
 * - k = Color.Transparent: `transparent = p2.t_2.k`, a track colour.
 * - l = Color.Unspecified: `long unspecified = p2.t_2.l`; a saver restores `false` as it.
 * - m = Color.$stable (0): `int ignored = p2.t_2.m` at the top of a colour scheme's hashCode.
 * - b(color, alpha) = Color.copy(alpha): `p2.t_2.b(colors.primary, 0.5f)` (disabled colours), `t_2.b(background, 0.8f)`.
 * - c(a, b) = Color.equals (of two packed values): each field of the colour scheme's equals.
 * - i(color) = Color.hashCode: each field of the colour scheme's hashCode.
 */
typealias t_2 = Color

fun t_2(value: Long): Color = Color(value.toULong())

val Color.a: Long get() = value.toLong()

@JvmField val b: Long = Color.Black.value.toLong()
@JvmField val f: Long = Color.White.value.toLong()
@JvmField val k: Long = Color.Transparent.value.toLong()
@JvmField val l: Long = Color.Unspecified.value.toLong()
const val m: Int = 0

fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
fun c(first: Long, second: Long): Boolean = first == second
fun i(color: Long): Int = color.toULong().hashCode()

val Color.Companion.b: Long get() = p2.b
val Color.Companion.f: Long get() = p2.f
val Color.Companion.k: Long get() = p2.k
val Color.Companion.l: Long get() = p2.l
val Color.Companion.m: Int get() = p2.m
fun Color.Companion.b(color: Long, alpha: Float): Long = p2.b(color, alpha)
fun Color.Companion.c(first: Long, second: Long): Boolean = p2.c(first, second)
fun Color.Companion.i(color: Long): Int = p2.i(color)

/**
 * ColorKt and RectangleShape under the callers' names (object a0_2, colours as packed Longs).
 * - d(argb) = Color(Long): the literal colours (`p2.a0_2.d(4278190080L)` is black, `d(4294967295L)` white).
 * - c(argb) = Color(Int): a saver restores an Int as `p2.t_2(p2.a0_2.c(it as Int))`.
 * - D(color) = Color.toArgb(): `paint.color = p2.a0_2.D(p2.t_2.k)`, `argb = p2.a0_2.D(color)`.
 * - b = RectangleShape: the shape of `b0.q_2.g(modifier, color, p2.a0_2.b)` (background with color and shape).
 * - h(pivotX, pivotY) = TransformOrigin(pivotFractionX, pivotFractionY): a layer's origin,
 *   `layer.t(p2.a0_2.h(0.5f, (offset + height) / height))`.
 * - x(androidMatrix, values) = Matrix(values).setFrom(androidMatrix): a view's own matrix into the compose matrix
 *   being built (`p2.a0_2.x(view.matrix, matrix)`, between the reset/translate steps on the same FloatArray).
 * Elsewhere a0_2 names an app type (`capturedFirst as p2.a0_2` in a merged lambda): that is not this object.
 */
object a0_2 {
    @JvmField val b: Shape = RectangleShape
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun D(color: Long): Int = Color(color.toULong()).toArgb()
    @JvmStatic fun h(pivotX: Float, pivotY: Float) = androidx.compose.ui.graphics.TransformOrigin(pivotX, pivotY)
    @JvmStatic fun x(androidMatrix: android.graphics.Matrix, values: FloatArray) =
        androidx.compose.ui.graphics.Matrix(values).setFrom(androidMatrix)
}

/** t0_2(color) = SolidColor(color): the fill brush `fill = p2.t0_2(p2.t_2.b)`. */
typealias t0_2 = SolidColor

fun t0_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
