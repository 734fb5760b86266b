package p2

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * ui-graphics' layer scope under the decompiled callers' names.
 * - b0_2 = GraphicsLayerScope: the receiver of the `graphicsLayer { }` lambdas (app.pointer.GraphicsLayerTransform).
 * - o0_2 = GraphicsLayerScope (the runtime passes its ReusableGraphicsLayerScope): `it as o0_2` before the setters
 *   b(v) = alpha, j(v) = scaleX, p(v) = scaleY, w(v) = translationX, x(v) = translationY (one scale value goes to
 *   both j and p; the translations to w and x).
 */
typealias b0_2 = GraphicsLayerScope
typealias o0_2 = GraphicsLayerScope

fun GraphicsLayerScope.b(value: Float) { alpha = value }
fun GraphicsLayerScope.j(value: Float) { scaleX = value }
fun GraphicsLayerScope.p(value: Float) { scaleY = value }
fun GraphicsLayerScope.w(value: Float) { translationX = value }
fun GraphicsLayerScope.x(value: Float) { translationY = value }
