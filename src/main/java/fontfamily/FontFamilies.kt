package fontfamily

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** ui-text's FontFamily factory under the callers' name: familyOf(font) = FontFamily(font) (the Inter font). */
object FontFamilies {
    @JvmStatic fun familyOf(vararg fonts: Font): FontFamily = FontFamily(*fonts)
}
