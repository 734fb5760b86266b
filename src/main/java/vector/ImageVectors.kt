package vector

/** ui's ImageVector under the package the decompiled callers name (`app.ui.compose2.ButtonContent`'s icons). */
typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector
