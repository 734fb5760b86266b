package h1

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * material3's names under the decompiled callers' names (app.ui3.ContentLambda kinds 2 and 3):
 * - Typography.k = bodyMedium (the eleventh of Typography's styles, in its constructor's order).
 * - i5_2.a(style, content, composer, changed) = ProvideTextStyle(style, content).
 * - d2_2.a = the minimum interactive component size, 48 dp: the min width and height of kind 3's centred box.
 */
val Typography.k: TextStyle get() = bodyMedium

object i5_2 {
    @JvmStatic
    fun a(style: TextStyle, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        app.ui6.h6_2.a(style, content, composer, changed)
}

object d2_2 {
    @JvmField val a: Float = 48f
}
