/*
 * Reads the theme package's composition locals through composable getters, grouped under AppTheme
 * and also as top-level values. Each read returns the value from the nearest provider above the
 * calling composable. Being read-only composables, they can be called only from composable code
 * and only read state, never emit UI.
 */
package app.sidesheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors
import theme.AppShapes
import theme.AppSpacing
import theme.AppTypography
import theme.LocalAppColors
import theme.LocalAppShapes
import theme.LocalAppSpacing
import theme.LocalAppTypography

/** The current theme values (`AppTheme.spacing.spacing8`, `AppTheme.shapes.small`): the `theme` package's locals. */
object AppTheme {
    /**
     * Reading any of these outside a provider gives the local's default, whatever the `theme`
     * package set for it.
     */
    val colors: AppColors @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val typography: AppTypography @Composable @ReadOnlyComposable get() = LocalAppTypography.current
    val shapes: AppShapes @Composable @ReadOnlyComposable get() = LocalAppShapes.current
    val spacing: AppSpacing @Composable @ReadOnlyComposable get() = LocalAppSpacing.current
}

/** The current theme values as top-level reads (`appColors.surface`, `appSpacing.large`). */
val appColors: AppColors @Composable @ReadOnlyComposable get() = LocalAppColors.current
val appShapes: AppShapes @Composable @ReadOnlyComposable get() = LocalAppShapes.current
val appSpacing: AppSpacing @Composable @ReadOnlyComposable get() = LocalAppSpacing.current
