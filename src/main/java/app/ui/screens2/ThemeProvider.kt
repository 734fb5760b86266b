@file:JvmName("ThemeProvider")

package app.ui.screens2

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.ui3.DefaultColors
import app.ui3.DefaultDimensions
import app.ui3.DefaultPadding
import app.ui3.DefaultTypography
import app.ui3.SpacingValues
import app.ui3.Typography2
import runtime.Composer

/**
 * The app theme around [content], as the pending `ScreensKt.kt`'s IconThemeProvider sets it (that file can't come in
 * yet; when it does, its IconThemeProvider replaces this file): the app.ui3 colour scheme, text styles, shapes, spacing
 * and dimensions on their locals, text selection in the primary colour (handles solid, background at 40%), and the
 * scheme's foreground as the content colour. Kotlin callers use it in a composable (`IconThemeProvider { .. }`) or
 * hand their composer on (`IconThemeProvider(content, composer, 6)`); Java callers call `ScreensKt.IconThemeProvider`.
 * The icon set the first commit also provides has no reader in the build, so it is left out.
 */
@Composable
fun IconThemeProvider(content: @Composable () -> Unit) {
    val colors = DefaultColors.defaultColorScheme
    val primary = Color(colors.primary.toULong())
    val selection = remember { TextSelectionColors(primary, primary.copy(alpha = 0.4f)) }
    CompositionLocalProvider(
        DefaultColors.colorStyle provides colors,
        LocalTextSelectionColors provides selection,
        DefaultTypography.typographyStyle provides Typography2.textStyles,
        Typography2.cache provides Typography2.textStyles,
        DefaultPadding.paddingStyle provides DefaultPadding.defaultPadding,
        SpacingValues.cache provides SpacingValues.spacing,
        DefaultDimensions.dimensStyle provides DefaultDimensions.defaultDimensions,
        LocalContentColor provides Color(colors.foreground.toULong()),
        content = content,
    )
}

/** IconThemeProvider for callers that hold the composer: `IconThemeProvider(composableLambda(..), composer, 6)`. */
@JvmName("IconThemeProviderWithComposer")
@Suppress("UNCHECKED_CAST")
fun IconThemeProvider(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    val provider: @Composable () -> Unit = { IconThemeProvider(content as @Composable () -> Unit) }
    (provider as (Composer, Int) -> Unit).invoke(composer, 0)
}
