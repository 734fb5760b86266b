package v8

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import theme.AppColors

/**
 * The loading placeholder's modifier under the decompiled callers' name: S(modifier, shape) = a block in the
 * placeholder colour (the muted container, theme/AppTheme.kt) in the given shape: `j0.n.a(v8.g_2.S(z1_2.g(base, 16f),
 * shapes.n), impl, 0)`, the blocks of the gallery's loading screen.
 */
object g_2 {
    private val placeholder: Color = AppColors().muted

    @JvmStatic
    fun S(modifier: Modifier, shape: Shape): Modifier = modifier.background(placeholder, shape)
}
