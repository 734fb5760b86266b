package drawing

/**
 * ui-graphics' stroke draw style (androidx.compose.ui.graphics.drawscope.Stroke). Decompiled callers construct it in
 * its default-mask form, `StrokeStyle(width, 0f, 0, 0, mask)`: that is `StrokeStyle(width)`.
 */
typealias StrokeStyle = androidx.compose.ui.graphics.drawscope.Stroke
