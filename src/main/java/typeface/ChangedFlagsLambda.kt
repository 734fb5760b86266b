package typeface

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** ui-text's FontFamily(font) under the readable holder name app.ui3.Typography2 gives it: createFontFamily(font). */
object ChangedFlagsLambda {
    @JvmStatic
    fun createFontFamily(font: Font): FontFamily = FontFamily(font)
}
