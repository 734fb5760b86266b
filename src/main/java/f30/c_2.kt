package f30

import androidx.compose.ui.text.font.Font

/**
 * c_2.d(resId) = Font(resId) (weight and style at their defaults): `o7.h_2.c(f30.c_2.d(R.font.inter))`.
 * c_2.B(char) = kotlin.text's `Char.digitToInt()` (the second digit of a card expiry's month).
 */
object c_2 {
    @JvmStatic fun d(resId: Int): Font = Font(resId)
    @JvmStatic fun B(char: Char): Int = char.digitToInt()
}
