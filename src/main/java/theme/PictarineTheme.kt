/*
 * Design tokens for screens that read theme values as plain JVM fields: colours as packed Longs
 * and sizes as dp Floats, with no Dp type. Each token group is a class whose constructor defaults
 * fill every field. A static composition local supplies that default instance when no provider is
 * present. PictarineTheme reads a group through a given Composer's consume, and the opt-in on this
 * line is what lets that internal call compile.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/*
 * The design tokens the screens' helper file (app.ui.screens.ScreenHelpersKt: order details, progress bar, cross-sell,
 * photo selection) reads as compiled code does: colours as packed Longs, sizes as Dp floats. The values are those
 * of AppTheme.kt's tokens of the same meaning.
 */

private fun packed(color: Color): Long = color.value.toLong()

/**
 * The defaults after app read the app parameter, so app must stay first. Each colour is
 * Color.value's bit pattern as a Long, and progressTrack takes surfaceVariant.
 */
@Immutable
class PictarineColors(
    private val app: AppColors = AppColors(),
    @JvmField val primary: Long = packed(app.primary),
    @JvmField val accent: Long = packed(app.accent),
    @JvmField val background: Long = packed(app.background),
    @JvmField val surface: Long = packed(app.surface),
    @JvmField val onSurface: Long = packed(app.onSurface),
    @JvmField val textSecondary: Long = packed(app.textSecondary),
    @JvmField val progressTrack: Long = packed(app.surfaceVariant),
)

/**
 * RoundedCornerShape(50) is percent-based, so a 6dp-high bar gets 3dp corners and fully rounded
 * ends.
 */
@Immutable
class PictarineShapes(
    @JvmField val cardShape: Shape = RoundedCornerShape(16.dp),
    @JvmField val roundedBorder: Shape = RoundedCornerShape(12.dp),
    @JvmField val progressShape: Shape = RoundedCornerShape(50),
)

/**
 * Values are dp counts as raw Floats, so callers convert them to Dp themselves.
 */
@Immutable
class PictarineSpacing(
    @JvmField val spacingTiny: Float = 4f,
    @JvmField val spacingXSmall: Float = 6f,
    @JvmField val spacingSmall: Float = 8f,
    @JvmField val spacingMedium: Float = 12f,
    @JvmField val spacingLarge: Float = 16f,
)

/**
 * The 6dp height is the bar that progressShape rounds and progressTrack colours.
 */
@Immutable
class PictarineDimensions(@JvmField val progressBarHeight: Float = 6f)

/**
 * titleSmall is taken from app.labelLarge, not from a title style; app must stay first for the
 * defaults to resolve.
 */
@Immutable
class PictarineTypography(
    private val app: AppTypography = AppTypography(),
    @JvmField val titleMedium: TextStyle = app.titleMedium,
    @JvmField val titleSmall: TextStyle = app.labelLarge,
    @JvmField val bodyMedium: TextStyle = app.bodyMedium,
    @JvmField val bodySmall: TextStyle = app.bodySmall,
)

/** chevronRight: a 24dp right-pointing chevron (the icon is tinted by its caller). */
class PictarineIcons(
    @JvmField val chevronRight: ImageVector = ImageVector.Builder("ChevronRight", 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black)) {
            // The path starts at (8.59,16.59), runs to the inner tip (13.17,12) and then up to
            // (8.59,7.41) and (10,6).
            moveTo(8.59f, 16.59f); lineTo(13.17f, 12f); lineTo(8.59f, 7.41f); lineTo(10f, 6f)
            // From (10,6), +6/+6 reaches the outer tip (16,12), then −6/+6 reaches (10,18), and
            // close returns to the start.
            lineToRelative(6f, 6f); lineToRelative(-6f, 6f); close()
        }.build(),
)

/**
 * A static local invalidates the whole provided subtree when its value changes, and without a
 * provider it yields a fresh default instance.
 */
val LocalPictarineColors: ProvidableCompositionLocal<PictarineColors> = staticCompositionLocalOf { PictarineColors() }
val LocalPictarineShapes: ProvidableCompositionLocal<PictarineShapes> = staticCompositionLocalOf { PictarineShapes() }
val LocalPictarineSpacing: ProvidableCompositionLocal<PictarineSpacing> = staticCompositionLocalOf { PictarineSpacing() }
val LocalPictarineDimensions: ProvidableCompositionLocal<PictarineDimensions> =
    staticCompositionLocalOf { PictarineDimensions() }
val LocalPictarineTypography: ProvidableCompositionLocal<PictarineTypography> =
    staticCompositionLocalOf { PictarineTypography() }
val LocalPictarineIcons: ProvidableCompositionLocal<PictarineIcons> = staticCompositionLocalOf { PictarineIcons() }

/** The tokens read through the composer, as `PictarineTheme.colors(composerImpl).primary`. */
object PictarineTheme {
    @JvmStatic fun colors(composer: Composer): PictarineColors = composer.consume(LocalPictarineColors)
    @JvmStatic fun shapes(composer: Composer): PictarineShapes = composer.consume(LocalPictarineShapes)
    @JvmStatic fun spacing(composer: Composer): PictarineSpacing = composer.consume(LocalPictarineSpacing)
    @JvmStatic fun typography(composer: Composer): PictarineTypography = composer.consume(LocalPictarineTypography)
}
