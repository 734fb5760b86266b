package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import theme.AppColors
import theme.AppShapes
import theme.AppSpacing
import theme.AppTypography


/** The current theme values, read the MaterialTheme way (`AppTheme.colors.surface`, `AppTheme.spacing.large`). */
object AppTheme {
    val colors: AppColors @Composable @ReadOnlyComposable get() = theme.LocalAppColors.current
    val typography: AppTypography @Composable @ReadOnlyComposable get() = theme.LocalAppTypography.current
    val shapes: AppShapes @Composable @ReadOnlyComposable get() = theme.LocalAppShapes.current
    val spacing: AppSpacing @Composable @ReadOnlyComposable get() = theme.LocalAppSpacing.current

    /** The spacing under its other names (`AppTheme.dimens.spacingLarge`, `AppTheme.dimensions.thumbnail`). */
    val dimens: AppSpacing @Composable @ReadOnlyComposable get() = theme.LocalAppSpacing.current
    val dimensions: AppSpacing @Composable @ReadOnlyComposable get() = theme.LocalAppSpacing.current
}

/** The app theme's locals under this package's names: the same locals as the `theme` package's. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = theme.LocalAppColors
val LocalAppShapes: ProvidableCompositionLocal<AppShapes> get() = theme.LocalAppShapes
val LocalSpacing: ProvidableCompositionLocal<AppSpacing> get() = theme.LocalAppSpacing
val LocalAppDimensions: ProvidableCompositionLocal<AppSpacing> get() = theme.LocalAppSpacing
val LocalAppBorders: ProvidableCompositionLocal<AppSpacing> get() = theme.LocalAppSpacing

/** The sizes under their other name: the same class as [AppSpacing]. */
typealias AppDimensions = AppSpacing

/** The current theme values as top-level reads (`appColors.surface`, `appTypography.body`). */
val appColors: AppColors @Composable @ReadOnlyComposable get() = theme.LocalAppColors.current
val appTypography: AppTypography @Composable @ReadOnlyComposable get() = theme.LocalAppTypography.current
val appShapes: AppShapes @Composable @ReadOnlyComposable get() = theme.LocalAppShapes.current
val appSpacing: AppSpacing @Composable @ReadOnlyComposable get() = theme.LocalAppSpacing.current
val appDimens: AppSpacing @Composable @ReadOnlyComposable get() = theme.LocalAppSpacing.current
