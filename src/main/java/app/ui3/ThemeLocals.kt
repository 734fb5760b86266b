/*
 * Exposes the `theme` package's composition locals under several alternative names and reads their
 * current values through ThemeValues. Every getter here forwards to one of four locals: colours,
 * typography, shapes and spacing.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors
import theme.AppShapes
import theme.AppSpacing
import theme.AppTypography
import theme.LocalAppColors as ThemeColors
import theme.LocalAppShapes as ThemeShapes
import theme.LocalAppSpacing as ThemeSpacing
import theme.LocalAppTypography as ThemeTypography

/** The app theme's locals under this package's names: the same locals as the `theme` package's. */
val LocalColors: ProvidableCompositionLocal<AppColors> get() = ThemeColors
/**
 * Each alias returns the same local object, so a value provided through any one name is seen by
 * readers of all the others.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = ThemeColors
/**
 * Holds the app's AppColors, not material3's ColorScheme.
 */
val LocalColorScheme: ProvidableCompositionLocal<AppColors> get() = ThemeColors
val LocalTypography: ProvidableCompositionLocal<AppTypography> get() = ThemeTypography
val LocalAppTypography: ProvidableCompositionLocal<AppTypography> get() = ThemeTypography
val LocalShapes: ProvidableCompositionLocal<AppShapes> get() = ThemeShapes
val LocalAppShapes: ProvidableCompositionLocal<AppShapes> get() = ThemeShapes
val LocalSpacing: ProvidableCompositionLocal<AppSpacing> get() = ThemeSpacing
val LocalAppSpacing: ProvidableCompositionLocal<AppSpacing> get() = ThemeSpacing
/**
 * Dimensions are the spacing local itself, so they always equal LocalSpacing's values.
 */
val LocalDimensions: ProvidableCompositionLocal<AppSpacing> get() = ThemeSpacing

/** The current theme values in one place (`theme.spacing.spacing4`, `theme.colors.primary`). */
object ThemeValues {
    /**
     * These getters work only during composition and return the nearest provided value on every
     * read.
     */
    val colors: AppColors @Composable @ReadOnlyComposable get() = ThemeColors.current
    val typography: AppTypography @Composable @ReadOnlyComposable get() = ThemeTypography.current
    val shapes: AppShapes @Composable @ReadOnlyComposable get() = ThemeShapes.current
    val spacing: AppSpacing @Composable @ReadOnlyComposable get() = ThemeSpacing.current
}

/** [ThemeValues] under the name the screens import (`import app.ui3.theme`). */
val theme: ThemeValues get() = ThemeValues
