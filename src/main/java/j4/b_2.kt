package j4

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

/** b_2.a(scale) = FontScaleConverterFactory.forScale(scale): the non-linear converter, null where none applies. */
object b_2 {
    @JvmStatic fun a(scale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(scale)
}
