package r2

/**
 * ui-graphics' DrawScope under the decompiled callers' name.
 * - d_2 = DrawScope: `target as r2.d_2` in the draw lambdas (drawBehind, Canvas).
 * Its statics are DrawScope's default-argument bridges, which can't be named through d_2 (an interface without a
 * companion): callers call the real members on the scope, each with the arguments the mask leaves given.
 * - d_2.l(scope, color, 0L, 0L, 0f, null, 126) = scope.drawRect(color) (mask 126: the rest at their defaults).
 * - d_2.H(scope, brush, 0L, 0L, 0f, null, 0, 126) = scope.drawRect(brush).
 * - d_2.e0(scope, color, topLeft, size, cornerRadius, null, 112) = scope.drawRoundRect(color, topLeft, size,
 *   cornerRadius).
 * - d_2.M0(scope, path, color, 0f, null, 60) = scope.drawPath(path, color).
 */
typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope
