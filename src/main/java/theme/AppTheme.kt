/*
 * Defines the app's colours, text styles, shapes and spacings as immutable classes with defaults,
 * exposes each through a static composition local, and provides them inside a Material 3 theme.
 * AppTheme builds a light colour scheme from one AppColors instance, so Material components and
 * the app's own colour reads agree, then supplies the four sets to the content through
 * CompositionLocalProvider. The alias locals and the ThemeLocals and AppTheme objects all hand
 * back the same four local objects, so a value provided for one name answers reads under every
 * other name. The composer-taking getters let code that holds a Composer read the current values;
 * the file-wide opt-in lets them call Composer.consume.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's colours. The screens of several packages read them under their own names (a text colour is
 * `textPrimary` in one and `primaryText` or `foreground` in another), so each name the callers read is here,
 * with the same value where two names mean the same thing. Java callers read the fields as packed Longs.
 */
@Immutable
class AppColors(
    val primary: Color = Color(0xFF1B5E8C),
    val onPrimary: Color = Color.White,
    val secondary: Color = Color(0xFF2E7D6B),
    val secondaryContainer: Color = Color(0xFFD5EFE8),
    val onSecondaryContainer: Color = Color(0xFF0F3D33),
    val accent: Color = Color(0xFFE0592A),
    val background: Color = Color(0xFFF7F7F8),
    val onBackground: Color = Color(0xFF1C1C1E),
    val surface: Color = Color.White,
    val onSurface: Color = Color(0xFF1C1C1E),
    val surfaceVariant: Color = Color(0xFFECEDEF),
    val onSurfaceVariant: Color = Color(0xFF5A5E66),
    val card: Color = Color(0xFF1C1C1E),
    val cardBackground: Color = Color.White,
    val container: Color = Color(0xFFECEDEF),
    val content: Color = Color(0xFF1C1C1E),
    val selected: Color = Color(0xFF1B5E8C),
    val onSelected: Color = Color.White,
    val unselected: Color = Color(0xFFECEDEF),
    val selectedContainer: Color = Color(0xFF1B5E8C),
    val onSelectedContainer: Color = Color.White,
    val iconContainer: Color = Color(0xCC1C1C1E),
    val onIconContainer: Color = Color.White,
    val textPrimary: Color = Color(0xFF1C1C1E),
    val primaryText: Color = Color(0xFF1C1C1E),
    val textSecondary: Color = Color(0xFF5A5E66),
    val secondaryText: Color = Color(0xFF5A5E66),
    val foreground: Color = Color(0xFF1C1C1E),
    val secondaryForeground: Color = Color(0xFF0F3D33),
    val muted: Color = Color(0xFFECEDEF),
    val mutedForeground: Color = Color(0xFF6B7079),
    val border: Color = Color(0xFFD3D5DA),
    val outline: Color = Color(0xFFA9ADB5),
    val divider: Color = Color(0xFFE2E4E8),
    val scrim: Color = Color(0x99000000),
    val progress: Color = Color(0xFF1B5E8C),
    val success: Color = Color(0xFF2E7D32),
    val warning: Color = Color(0xFFB26A00),
    val discount: Color = Color(0xFFC62828),
    val errorForeground: Color = Color(0xFFC62828),
    val info: Color = Color(0xFF1565C0),
    val infoContainer: Color = Color(0xFFE3F0FB),
)

/** The app's text styles, under each name the callers read (`body`, `bodyMedium`, `textBase` are one size). */
@Immutable
class AppTypography(
    @JvmField val heading: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 30.sp, fontWeight = FontWeight.Bold),
    @JvmField val title: TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold),
    @JvmField val titleMedium: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.SemiBold),
    @JvmField val textLg: TextStyle = TextStyle(fontSize = 18.sp, lineHeight = 26.sp),
    @JvmField val body: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 22.sp),
    @JvmField val textBase: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
    @JvmField val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    @JvmField val textSm: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    @JvmField val textSmall: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    @JvmField val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    @JvmField val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    @JvmField val textXs: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    @JvmField val label: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    @JvmField val labelLarge: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    @JvmField val labelMedium: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
    @JvmField val labelSmall: TextStyle = TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
)

/** The app's shapes, under each name the callers read. */
@Immutable
class AppShapes(
    @JvmField val extraSmall: Shape = RoundedCornerShape(4.dp),
    @JvmField val small: Shape = RoundedCornerShape(8.dp),
    @JvmField val rounded: Shape = RoundedCornerShape(8.dp),
    @JvmField val imageShape: Shape = RoundedCornerShape(8.dp),
    @JvmField val medium: Shape = RoundedCornerShape(12.dp),
    @JvmField val itemCard: Shape = RoundedCornerShape(12.dp),
    @JvmField val card: Shape = RoundedCornerShape(16.dp),
    @JvmField val large: Shape = RoundedCornerShape(16.dp),
    @JvmField val xl: Shape = RoundedCornerShape(20.dp),
    @JvmField val footerCard: Shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    @JvmField val bottomPanel: Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
    @JvmField val pill: Shape = RoundedCornerShape(50),
    @JvmField val full: Shape = RoundedCornerShape(50),
    @JvmField val circle: Shape = CircleShape,
    @JvmField val thumbnail: Shape = RoundedCornerShape(4.dp),
    @JvmField val lineShape: Shape = RoundedCornerShape(2.dp),
    @JvmField val none: Shape = RectangleShape,
)

/** The app's spacings and sizes, under each name the callers read (`xs`, `extraSmall` and `spacing1` are one step). */
@Immutable
class AppSpacing(
    val xxSmall: Dp = 2.dp,
    val xxs: Dp = 2.dp,
    val xSmall: Dp = 4.dp,
    val xs: Dp = 4.dp,
    val extraSmall: Dp = 4.dp,
    val spacing1: Dp = 4.dp,
    val small: Dp = 8.dp,
    val sm: Dp = 8.dp,
    val spacingSmall: Dp = 8.dp,
    val spacing2: Dp = 8.dp,
    val itemSpacing: Dp = 8.dp,
    val medium: Dp = 12.dp,
    val m: Dp = 12.dp,
    val md: Dp = 12.dp,
    val buttonPadding: Dp = 12.dp,
    val contentSpacing: Dp = 12.dp,
    val paddingTextFieldFloatingLabel: Dp = 12.dp,
    val large: Dp = 16.dp,
    val spacingLarge: Dp = 16.dp,
    val spacing4: Dp = 16.dp,
    val paddingHorizontal: Dp = 16.dp,
    val sectionSpacing: Dp = 16.dp,
    val contentPadding: Dp = 16.dp,
    val horizontalPadding: Dp = 16.dp,
    val gridSpacing: Dp = 8.dp,
    val xLarge: Dp = 24.dp,
    val extraLarge: Dp = 24.dp,
    val xl: Dp = 24.dp,
    val spacing6: Dp = 24.dp,
    val twoXl: Dp = 32.dp,
    val spacing8: Dp = 32.dp,
    val huge: Dp = 48.dp,
    val screenPadding: Dp = 16.dp,
    val spacing: Dp = 8.dp,
    val borderWidth: Dp = 1.dp,
    val width: Dp = 1.dp,
    val lineThickness: Dp = 2.dp,
    val thumbnail: Dp = 56.dp,
)

/**
 * Static locals don't track individual reads: when a provider's value changes, the whole subtree
 * below it recomposes. The default lambda answers any read made without a provider above, so
 * content drawn outside AppTheme still gets a default-constructed set. Those defaults equal what
 * AppTheme provides, since AppTheme also uses the default constructors.
 */
val LocalAppColors: ProvidableCompositionLocal<AppColors> = staticCompositionLocalOf { AppColors() }
val LocalAppTypography: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { AppTypography() }
val LocalAppShapes: ProvidableCompositionLocal<AppShapes> = staticCompositionLocalOf { AppShapes() }
val LocalAppSpacing: ProvidableCompositionLocal<AppSpacing> = staticCompositionLocalOf { AppSpacing() }

/**
 * The sizes (spacings, border width, thumbnail size) under the other names the callers read: the same class, and
 * the same local as [LocalAppSpacing].
 */
typealias AppDimensions = AppSpacing

/**
 * A getter that returns the LocalAppSpacing object itself, so `LocalSpacing provides x` fills the
 * same slot that reads of LocalAppSpacing, LocalAppDimensions and ThemeLocals.SPACING look up.
 */
val LocalSpacing: ProvidableCompositionLocal<AppSpacing> get() = LocalAppSpacing
val LocalAppDimensions: ProvidableCompositionLocal<AppSpacing> get() = LocalAppSpacing

/** The other locals under their shorter names: the same locals. */
val LocalColors: ProvidableCompositionLocal<AppColors> get() = LocalAppColors
/**
 * Same object as LocalAppTypography, not a second local, so AppTheme's provider answers reads
 * through this name as well.
 */
val LocalTypography: ProvidableCompositionLocal<AppTypography> get() = LocalAppTypography
val LocalShapes: ProvidableCompositionLocal<AppShapes> get() = LocalAppShapes

/** The theme's locals under the names the decompiled callers read. */
object ThemeLocals {
    /**
     * Plain static fields for callers that can't call the Kotlin getters; each holds the same
     * local instance as the top-level val it copies, so a provided value is seen under both names.
     */
    @JvmField val SPACING: ProvidableCompositionLocal<AppSpacing> = LocalAppSpacing
    @JvmField val typography: ProvidableCompositionLocal<AppTypography> = LocalAppTypography
}

/**
 * The app's theme: MaterialTheme with the app's colours, and the app's own colours, type, shapes and spacing
 * provided to the content.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // One instance feeds both the Material colour scheme and LocalAppColors, so, for example, a
    // MaterialTheme error colour and the app's errorForeground are the same 0xFFC62828.
    val colors = AppColors()
    // Only these Material roles come from the app's colours; every role not passed (tertiary, the
    // error containers and so on) keeps lightColorScheme's defaults. No dark scheme is chosen
    // here, so the theme stays light whatever the system setting.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = colors.primary,
            onPrimary = colors.onPrimary,
            secondary = colors.secondary,
            secondaryContainer = colors.secondaryContainer,
            onSecondaryContainer = colors.onSecondaryContainer,
            background = colors.background,
            onBackground = colors.onBackground,
            surface = colors.surface,
            onSurface = colors.onSurface,
            surfaceVariant = colors.surfaceVariant,
            onSurfaceVariant = colors.onSurfaceVariant,
            outline = colors.outline,
            error = colors.errorForeground,
        ),
    ) {
        // Placed inside MaterialTheme's content so that everything drawn by content can read both
        // MaterialTheme's values and the app's four locals. Typography, shapes and spacing are
        // fresh default instances, the same values the locals' default factories would give.
        CompositionLocalProvider(
            LocalAppColors provides colors,
            LocalAppTypography provides AppTypography(),
            LocalAppShapes provides AppShapes(),
            LocalAppSpacing provides AppSpacing(),
            content = content,
        )
    }
}

/** The theme for Java and decompiled callers that hold the composer themselves. */
object AppTheme {
    /**
     * Lets Java code pass AppTheme.LocalColors wherever a local is expected; it is the
     * LocalAppColors object itself.
     */
    @JvmField val LocalColors: ProvidableCompositionLocal<AppColors> = LocalAppColors

    /**
     * Returns the AppColors provided nearest above the composer's current position, or the local's
     * default instance when no AppTheme encloses it. It may only be called while that composer is
     * composing.
     */
    @JvmStatic fun getColors(composer: Composer): AppColors = composer.consume(LocalAppColors)

    /**
     * Reads LocalAppTypography the same way, so a caller outside AppTheme gets the default
     * AppTypography, whose body style is 16 sp on a 22 sp line.
     */
    @JvmStatic fun getTypography(composer: Composer): AppTypography = composer.consume(LocalAppTypography)

    /**
     * AppDimensions is the same class and LocalAppDimensions the same local, so this getter also
     * serves callers that read sizes under those names.
     */
    @JvmStatic fun getSpacing(composer: Composer): AppSpacing = composer.consume(LocalAppSpacing)

    /** Draws [content] (a composable lambda taking the composer and the changed flags) inside [AppTheme]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Content(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // The content is called with currentComposer, the composer active inside AppTheme, and
        // with 0 as its changed flags, so it doesn't skip on stale flags from outside. The cast
        // below lets the caller's own composer and changed flags be handed to this composable
        // lambda directly.
        val themed: @Composable () -> Unit = { AppTheme { content(currentComposer, 0) } }
        (themed as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
