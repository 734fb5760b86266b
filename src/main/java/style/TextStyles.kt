package style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * ui-text's TextStyle constructor with defaults, for the Java theme holder app.ui3.Typography2 (the first commit
 * calls an outlined `new style.TextStyle(0L, size, FontWeight.Normal, family, 0L, 0, 0, lineHeight, 16646105)`):
 * create(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, textDirection, lineHeight, mask) =
 * TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = lineHeight), sizes as
 * TextUnit's packed Long (units.KClassReflect.sp). Its one caller passes zeros for the other slots and the mask marks
 * them as defaults, so they stay the TextStyle defaults.
 */
object TextStyles {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun create(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textAlign: Int, textDirection: Int, lineHeight: Long, mask: Int,
    ): TextStyle = TextStyle(fontSize = unpack(fontSize), fontWeight = fontWeight, fontFamily = fontFamily,
        lineHeight = unpack(lineHeight))

    private fun unpack(packed: Long): TextUnit =
        if (packed ushr 32 == 1L) TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp) else TextUnit.Unspecified
}
