package font

import android.graphics.Typeface

/**
 * Creates platform typefaces for a family or for the default family.
 */
interface FontLoader {
    fun createTypeface(fontFamily: FontFamily, fontWeight: FontWeight, fontStyle: Int): Typeface

    fun createDefaultTypeface(style: FontWeight, fontStyle: Int): Typeface
}
