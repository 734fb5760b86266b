package painter

/** ui-graphics' Painter and ImageVector under the readable names the decompiled callers give them (the real names). */
typealias Painter = androidx.compose.ui.graphics.painter.Painter
typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
