package p1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * material3's TopAppBar under the decompiled callers' name:
 * - c(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed) =
 *   TopAppBar(..): `p1.h_2.c(title, null, navigationIcon, actions, 0.0f, j0_2(0), u6_2.a(..), composerImpl, 3462)`; the
 *   slots are composable lambdas (`c2.m_2.c(..)`, actions on a RowScope); an expanded height of 0 dp is the default one
 *   (TopAppBarExpandedHeight, `u6_2.a`).
 */
@OptIn(ExperimentalMaterial3Api::class)
object h_2 {
    /**
     * a(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, composer, changed, defaults) =
     * the same TopAppBar with its default mask: a null windowInsets is TopAppBarDefaults.windowInsets
     * (`p1.h_2.a(title, null, navIcon, actions, 0.0f, null, barColors, impl, 3462, 178)`, the gallery's selection bar).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun a(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: TopAppBarColors, composer: Composer, changed: Int, defaults: Int,
    ) {
        val bar: @Composable () -> Unit = {
            c(title, modifier, navigationIcon, actions, expandedHeight, windowInsets ?: TopAppBarDefaults.windowInsets, colors, currentComposer, 0)
        }
        (bar as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun c(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets, colors: TopAppBarColors, composer: Composer, changed: Int,
    ) {
        val bar: @Composable () -> Unit = {
            TopAppBar(
                title = { (title as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) },
                modifier = modifier ?: Modifier,
                navigationIcon = { (navigationIcon as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0) },
                actions = {
                    // A ComposableLambda is every FunctionN at once, which Kotlin's cast to Function3 refuses (arity 2).
                    if (actions is androidx.compose.runtime.internal.ComposableLambda) actions.invoke(this, currentComposer, 0)
                    else (actions as? Function3<RowScope, Composer, Int, Any?>)?.invoke(this, currentComposer, 0)
                },
                expandedHeight = if (expandedHeight > 0f) expandedHeight.dp else TopAppBarDefaults.TopAppBarExpandedHeight,
                windowInsets = windowInsets,
                colors = colors,
            )
        }
        (bar as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
