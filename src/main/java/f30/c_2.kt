package f30

import androidx.compose.ui.text.font.Font

/** c_2.d(resId) = Font(resId) (weight and style at their defaults): `o7.h_2.c(f30.c_2.d(R.font.inter))`. */
object c_2 {
    @JvmStatic fun d(resId: Int): Font = Font(resId)
}
