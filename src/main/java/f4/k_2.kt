package f4

import androidx.compose.ui.text.style.TextAlign

/**
 * ui-text's TextAlign under the decompiled callers' name: k_2(value) boxes the Int the callers hold
 * (`f4.k_2(3)` for centred titles, `f4.k_2(textAlign)`, a saver's `f4.k_2(value as Int)`), with TextAlign's own values
 * (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End, anything else Unspecified).
 * No typealias k_2 = TextAlign: it would bring TextAlign's internal constructor in as a clashing k_2(Int); the two
 * sites that cast to f4.k_2 and read `.a` read a TextAlign instead.
 */

fun k_2(value: Int): TextAlign = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
