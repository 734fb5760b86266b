@file:JvmName("ThemeProvider")

package app.ui.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda

/**
 * The first commit's IconThemeProvider (ScreensKt.kt: the app.ui3 colour scheme, text styles, shapes, spacing,
 * dimensions and icons on their locals, text selection in the primary colour, the scheme's foreground as the content
 * colour) for Kotlin callers: in a composable (`IconThemeProvider { .. }`) or handing their composer on
 * (`IconThemeProvider(content, composer, 6)`); Java callers call `ScreensKt.IconThemeProvider`.
 */
@Composable
fun IconThemeProvider(content: @Composable () -> Unit) =
    IconThemeProvider(rememberComposableLambda(-1827755691, true, content) as ComposableLambdaImpl, currentComposer, 0)

/** IconThemeProvider for callers that hold the composer: `IconThemeProvider(composableLambda(..), composer, 6)`. */
@JvmName("IconThemeProviderWithComposer")
fun IconThemeProvider(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
    IconThemeProvider(content as ComposableLambdaImpl, composer, changed)
