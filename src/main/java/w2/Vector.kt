package w2

/**
 * ui-graphics' vector image under the decompiled callers' name.
 * - f_2 = ImageVector: the cached icons (`fun getCheckIcon(): w2.f_2`), `var painter: w2.f_2?`, the icons given to Icon.
 */
typealias f_2 = androidx.compose.ui.graphics.vector.ImageVector
