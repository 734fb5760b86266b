@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package designsystem

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

/**
 * The app theme's values as the help menu reads them with its composer: colors / shapes / spacing = the current
 * theme.LocalAppColors / LocalAppShapes / LocalAppSpacing; strokes(composer).thin = a 1 dp line; chevronIcon() =
 * the forward chevron.
 */
object Theme {
    class Strokes(val thin: androidx.compose.ui.unit.Dp)

    fun colors(composer: Composer) = composer.consume(theme.LocalAppColors)
    fun shapes(composer: Composer) = composer.consume(theme.LocalAppShapes)
    fun spacing(composer: Composer) = composer.consume(theme.LocalAppSpacing)
    fun strokes(composer: Composer) = Strokes(1.dp)
    fun chevronIcon() = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
