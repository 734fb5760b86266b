package app.ui6

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 names under the decompiled callers' names (colours as packed Longs, 0 for "not given"; slots as the
 * (composer, changed) lambdas the callers hold, null for an empty slot):
 * - ButtonColors = ButtonColors: the `colors` of the app's buttons, `colors.contentColor` read.
 * - q1_2 = IconButtonColors: the colours handed to r3_2.g.
 */
typealias ButtonColors = androidx.compose.material3.ButtonColors
typealias q1_2 = IconButtonColors

@Suppress("UNCHECKED_CAST")
private fun runComposable(content: @Composable () -> Unit, composer: Composer) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

private fun colorOf(packed: Long): Color = if (packed == 0L) Color.Unspecified else Color(packed.toULong())

/**
 * Scaffold: a(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, fabPosition, containerColor,
 * contentColor, contentWindowInsets, content, composer, changed, defaults) =
 * Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
 * containerColor, contentColor, contentWindowInsets, content): `y3_2.a(screenModifier, null, null, null, null, 0,
 * colors.a, colors.b, null, c2.m_2.c(1255213106, ..), composerImpl, 805306374, 318)`. The content takes the inner
 * padding, the composer and the changed flags. A 0 container colour is the theme's background; the floating
 * action button sits at the end.
 */
object y3_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, topBar: Function2<Composer, Int, Unit>?, bottomBar: Function2<Composer, Int, Unit>?,
        snackbarHost: Function2<Composer, Int, Unit>?, floatingActionButton: Function2<Composer, Int, Unit>?,
        fabPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<PaddingValues, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) {
        runComposable({
            val container = colorOf(containerColor).takeIf { it != Color.Unspecified } ?: MaterialTheme.colorScheme.background
            Scaffold(
                modifier = modifier ?: Modifier,
                topBar = { topBar?.invoke(currentComposer, 0) },
                bottomBar = { bottomBar?.invoke(currentComposer, 0) },
                snackbarHost = { snackbarHost?.invoke(currentComposer, 0) },
                floatingActionButton = { floatingActionButton?.invoke(currentComposer, 0) },
                floatingActionButtonPosition = FabPosition.End,
                containerColor = container,
                contentColor = colorOf(contentColor).takeIf { it != Color.Unspecified } ?: contentColorFor(container),
                contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
                content = { padding -> content(padding, currentComposer, 0) },
            )
        }, composer)
    }
}

/**
 * IconButton: g(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults) =
 * IconButton(onClick, modifier, enabled, colors, interactionSource, content): `r3_2.g(onHiddenClick, null, false,
 * null, null, content, composerImpl, 1572864, 62)`. enabled is true when its default bit (4) is set, as every caller
 * that passes false sets it.
 */
object r3_2 {
    @JvmStatic
    fun g(
        onClick: Function0<Unit>, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Function2<Composer, Int, Unit>, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        runComposable({
            IconButton(
                onClick = onClick,
                modifier = modifier ?: Modifier,
                enabled = enabled || (defaults and 4) != 0,
                colors = colors ?: IconButtonDefaults.iconButtonColors(),
                interactionSource = interactionSource,
                content = { content(currentComposer, 0) },
            )
        }, composer)
    }
}

/**
 * Icon under the decompiled callers' names, each (icon, contentDescription, modifier, tint, composer, changed,
 * defaults) = Icon(..): drawPainter with a Painter (`IconWidget.drawPainter(painterResource(..), null, null,
 * onSurface, composer, 48, 4)`), drawVector with an ImageVector, draw with either. A 0 tint is the content colour.
 */
object IconWidget {
    @JvmStatic
    fun drawPainter(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, defaults: Int,
    ) = draw(painter, contentDescription, modifier, tint, composer, changed, defaults)

    @JvmStatic
    fun drawVector(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, defaults: Int,
    ) = draw(imageVector, contentDescription, modifier, tint, composer, changed, defaults)

    /** drawPainter / drawVector with the tint as a Color (ScreensKt.HelpMenuItem passes its theme's colour). */
    fun drawPainter(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        draw(painter, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)

    fun drawVector(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, defaults: Int) =
        draw(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)

    @JvmStatic
    fun draw(
        icon: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int,
        defaults: Int,
    ) {
        runComposable({
            val color = colorOf(tint).takeIf { it != Color.Unspecified } ?: LocalContentColor.current
            when (icon) {
                is ImageVector -> Icon(icon, contentDescription, modifier ?: Modifier, color)
                else -> Icon(icon as Painter, contentDescription, modifier ?: Modifier, color)
            }
        }, composer)
    }
}

/**
 * TopAppBarDefaults under the decompiled callers' name:
 * - a (field) = TopAppBarExpandedHeight, in dp: `val defaultHeight = u6_2.a`.
 * - a(containerColor, navigationIconContentColor, titleContentColor, actionIconContentColor, composer) =
 *   topAppBarColors(..) with the scrolled container in the container colour: `u6_2.a(containerColor, contentColor,
 *   contentColor, contentColor, composerImpl)`, handed to the top app bar.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object u6_2 {
    @JvmField
    val a: Float = androidx.compose.material3.TopAppBarDefaults.TopAppBarExpandedHeight.value

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        containerColor: Long, navigationIconContentColor: Long, titleContentColor: Long, actionIconContentColor: Long,
        composer: Composer,
    ): androidx.compose.material3.TopAppBarColors {
        val colors: @Composable () -> androidx.compose.material3.TopAppBarColors = {
            androidx.compose.material3.TopAppBarDefaults.topAppBarColors(
                containerColor = colorOf(containerColor),
                scrolledContainerColor = colorOf(containerColor),
                navigationIconContentColor = colorOf(navigationIconContentColor),
                titleContentColor = colorOf(titleContentColor),
                actionIconContentColor = colorOf(actionIconContentColor),
            )
        }
        return (colors as (Composer, Int) -> androidx.compose.material3.TopAppBarColors).invoke(composer, 0)
    }
}
