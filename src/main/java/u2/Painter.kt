package u2

/**
 * ui-graphics' Painter under the decompiled callers' name.
 * - c_2 = Painter: the app's icon set (`val close: c_2` ..), `painterStable = u2.c_2.$stable` beside Image/Icon calls.
 */
typealias c_2 = androidx.compose.ui.graphics.painter.Painter
