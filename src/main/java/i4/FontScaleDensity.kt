package i4

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp

/**
 * ui-unit's font-scaled densities (internal there) as `getFontScaleDensity` builds them:
 * - e_2(density, fontScale, converter) = DensityWithConverter: sp and dp convert through the converter.
 * - n(scale) = LinearFontScaleConverter: sp times the scale (the converter for a scale without a table).
 */
class e_2(override val density: Float, override val fontScale: Float, private val converter: FontScaleConverter) : Density {
    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp = Dp(converter.convertSpToDp(value))
}

fun n(scale: Float): FontScaleConverter = object : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * scale

    override fun convertDpToSp(dp: Float): Float = dp / scale
}
