package h9

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * ui-graphics' vector PathBuilder under the decompiled icon builders' names (each icon: `path = h9.c_2(4, false)`,
 * path commands, then `w2.e_2.a(builder, path.a, fill)`). Kotlin callers add `import h9.*`; the commands follow the
 * icons' SVG paths (Material's ArrowForward `M12,4 l-1.41,1.41 L16.17,11 H4 v2 h12.17 ...` is `l k j h p i ...`).
 * - c_2(4, false) = PathBuilder() (the two arguments are the decompiled constructor's, with no meaning here).
 * - a = nodes; d() = close(); e = curveTo; f = curveToRelative; h = horizontalLineTo; i = horizontalLineToRelative;
 *   j = lineTo; k = lineToRelative; l = moveTo; m = reflectiveCurveTo; n = reflectiveCurveToRelative;
 *   p = verticalLineToRelative.
 */
typealias c_2 = PathBuilder

@Suppress("UNUSED_PARAMETER")
fun c_2(capacity: Int, unused: Boolean): PathBuilder = PathBuilder()

val PathBuilder.a: List<PathNode> get() = nodes
fun PathBuilder.d() = close()
fun PathBuilder.e(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
fun PathBuilder.f(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun PathBuilder.h(x: Float) = horizontalLineTo(x)
fun PathBuilder.i(dx: Float) = horizontalLineToRelative(dx)
fun PathBuilder.j(x: Float, y: Float) = lineTo(x, y)
fun PathBuilder.k(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun PathBuilder.l(x: Float, y: Float) = moveTo(x, y)
fun PathBuilder.m(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
fun PathBuilder.n(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
fun PathBuilder.p(dy: Float) = verticalLineToRelative(dy)
