/*
 * Wraps a single Font in a FontFamily so text styles can use it.
 */
package o7

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** h_2.c(font) = FontFamily(font): `fontFamily = o7.h_2.c(f30.c_2.d(R.font.inter))`. */
object h_2 {
    @JvmStatic fun c(font: Font): FontFamily = FontFamily(font)
}
