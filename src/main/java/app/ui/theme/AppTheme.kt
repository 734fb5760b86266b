package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.vector.ImageVector
import theme.AppColors
import theme.AppShapes
import theme.AppSpacing
import theme.AppTypography

/** The app theme's locals under this package's names: the same locals as the `theme` package's. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = theme.LocalAppColors
val LocalAppShapes: ProvidableCompositionLocal<AppShapes> get() = theme.LocalAppShapes
val LocalAppSpacing: ProvidableCompositionLocal<AppSpacing> get() = theme.LocalAppSpacing
val LocalAppDimensions: ProvidableCompositionLocal<AppSpacing> get() = theme.LocalAppSpacing

/** The current theme values, read the MaterialTheme way (`AppTheme.colors.surface`, `AppTheme.spacing.large`). */
object AppTheme {
    val colors: AppColors @Composable @ReadOnlyComposable get() = theme.LocalAppColors.current
    val typography: AppTypography @Composable @ReadOnlyComposable get() = theme.LocalAppTypography.current
    val shapes: AppShapes @Composable @ReadOnlyComposable get() = theme.LocalAppShapes.current
    val spacing: AppSpacing @Composable @ReadOnlyComposable get() = theme.LocalAppSpacing.current

    /** The spacing under its other name (`AppTheme.dimens.spacingLarge`). */
    val dimens: AppSpacing @Composable @ReadOnlyComposable get() = theme.LocalAppSpacing.current

    val borders: AppBorders get() = AppBorders()

    /** The spacing's sizes under the order details' name (`AppTheme.dimensions.lineThickness`). */
    val dimensions: AppSpacing @Composable @ReadOnlyComposable get() = theme.LocalAppSpacing.current

    /** The trailing chevron of the order card's rows. */
    val chevronIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
