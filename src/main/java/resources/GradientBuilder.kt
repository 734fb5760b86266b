package resources

import androidx.compose.ui.text.font.Font

/** ui-text's Font(resId) under the readable holder name app.ui3.Typography2 gives it: loadFont(R.font.inter). */
object GradientBuilder {
    @JvmStatic
    fun loadFont(resId: Int): Font = Font(resId)
}
