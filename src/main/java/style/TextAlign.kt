package style

import androidx.compose.ui.text.style.TextAlign as RealTextAlign

/**
 * ui-text's TextAlign under the callers' name: `TextAlign.Center`, `.Start`, ... are the real constants, and
 * `TextAlign(3)` (the boxing of the decompiled value) is the constant of that value (1 Left, 2 Right, 3 Center,
 * 4 Justify, 5 Start, 6 End: the order of TextAlign.values()). An object, since the real constructor is internal;
 * Java callers name androidx.compose.ui.text.style.TextAlign.
 */
object TextAlign {
    val Left = RealTextAlign.Left
    val Right = RealTextAlign.Right
    val Center = RealTextAlign.Center
    val Justify = RealTextAlign.Justify
    val Start = RealTextAlign.Start
    val End = RealTextAlign.End

    operator fun invoke(value: Int): RealTextAlign = RealTextAlign.values()[value - 1]
}
