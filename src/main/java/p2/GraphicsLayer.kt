package p2

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline

/**
 * ui-graphics' layer scope and outlines under the decompiled callers' names.
 * - b0_2 = GraphicsLayerScope: the receiver of the `graphicsLayer { }` lambdas (app.pointer.GraphicsLayerTransform).
 * - o0_2 = GraphicsLayerScope (the runtime passes its ReusableGraphicsLayerScope): `it as o0_2` before the setters
 *   b(v) = alpha, j(v) = scaleX, p(v) = scaleY, w(v) = translationX, x(v) = translationY (one scale value goes to
 *   both j and p; the translations to w and x).
 * - i0_2 = Outline.Rectangle: `i0_2(rect)` in Shape.createOutline (whose Outline result callers import by its
 *   real name, a0_2 being ColorKt's object here).
 */
typealias b0_2 = GraphicsLayerScope
typealias o0_2 = GraphicsLayerScope
typealias i0_2 = Outline.Rectangle

fun GraphicsLayerScope.b(value: Float) { alpha = value }
fun GraphicsLayerScope.j(value: Float) { scaleX = value }
fun GraphicsLayerScope.p(value: Float) { scaleY = value }
fun GraphicsLayerScope.w(value: Float) { translationX = value }
fun GraphicsLayerScope.x(value: Float) { translationY = value }
