package app.graphics

/**
 * ui-graphics' Path. Decompiled callers call its default-argument members as statics,
 * `GraphicsPath.addRect(path, rect)` / `addRoundRect(path, roundRect)`: those are `path.addRect(rect)` /
 * `path.addRoundRect(roundRect)`.
 */
typealias GraphicsPath = androidx.compose.ui.graphics.Path
