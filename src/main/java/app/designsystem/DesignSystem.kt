/*
 * Exposes the theme's composition locals under alias names for the design system. Each getter
 * returns the theme's own local on every read, so a value provided through one name can be read
 * through any other name of the same type.
 */
package app.designsystem

import androidx.compose.runtime.ProvidableCompositionLocal
import theme.AppColors
import theme.AppShapes
import theme.AppSpacing
import theme.AppTypography

/** The app theme's locals under the design system's names: the same locals as the `theme` package's. */
val LocalAppColors: ProvidableCompositionLocal<AppColors> get() = theme.LocalAppColors
val LocalColors: ProvidableCompositionLocal<AppColors> get() = theme.LocalAppColors
val LocalAppTypography: ProvidableCompositionLocal<AppTypography> get() = theme.LocalAppTypography
val LocalTypography: ProvidableCompositionLocal<AppTypography> get() = theme.LocalAppTypography
val LocalAppShapes: ProvidableCompositionLocal<AppShapes> get() = theme.LocalAppShapes
val LocalShapes: ProvidableCompositionLocal<AppShapes> get() = theme.LocalAppShapes
val LocalAppSpacing: ProvidableCompositionLocal<AppSpacing> get() = theme.LocalAppSpacing
val LocalSpacing: ProvidableCompositionLocal<AppSpacing> get() = theme.LocalAppSpacing
/**
 * Both dimension names map to the spacing local, so they give the same AppSpacing values as
 * LocalSpacing.
 */
val LocalAppDimens: ProvidableCompositionLocal<AppSpacing> get() = theme.LocalAppSpacing
val LocalAppDimensions: ProvidableCompositionLocal<AppSpacing> get() = theme.LocalAppSpacing
