/*
 * Adapts material3's top app bar to ScreensKt's packed arguments. Colours arrive as packed Long
 * values, slot lambdas arrive as untyped Function objects cast back to composables, and a bit of
 * defaults picks the height. TopBarDefaults.colors builds the TopAppBarColors that topBar
 * receives.
 */
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * material3 under ScreensKt's names: SheetState = SheetState; TopBarDefaults.height = TopAppBarDefaults'
 * 64 dp; TopBarDefaults.colors(container, scrolledContainer, title, action, composer) = TopAppBarColors (the
 * navigation icon in the action colour); TopBars.topBar(title, modifier, navigationIcon, actions, expandedHeight,
 * insets, colors, composer, changed, defaults) = TopAppBar.
 */
@OptIn(ExperimentalMaterial3Api::class)
typealias SheetState = androidx.compose.material3.SheetState

object TopBarDefaults {
    val height = androidx.compose.ui.unit.Dp(64f)

    /**
     * TopAppBarColors takes container, scrolled container, navigation icon, title and action
     * colours in that order, so passing action twice gives the navigation icon the action colour.
     */
    fun colors(container: Long, scrolledContainer: Long, title: Long, action: Long, composer: Composer) =
        TopAppBarColors(color(container), color(scrolledContainer), color(action), color(title), color(action))

    /**
     * Reads the Long's bits as Color's packed ULong, so it expects Color.value converted to Long,
     * not a plain ARGB int.
     */
    private fun color(packed: Long) = Color(packed.toULong())
}

object TopBars {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    fun topBar(
        title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>?, actions: Function3<*, *, *, *>?,
        expandedHeight: Float, insets: WindowInsets, colors: TopAppBarColors, composer: Composer, changed: Int, defaults: Int,
    ) {
        // With bit 16 of defaults set, expandedHeight is ignored: defaults = 16 gives 64 dp, while
        // defaults = 0 with 56f gives 56 dp. A null icon or actions slot stays empty.
        val bar: @Composable () -> Unit = {
            TopAppBar(
                title = title as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                navigationIcon = { if (navigationIcon != null) (navigationIcon as @Composable () -> Unit)() },
                actions = { if (actions != null) (actions as @Composable RowScope.() -> Unit)(this) },
                expandedHeight = if ((defaults and 16) != 0) TopBarDefaults.height else androidx.compose.ui.unit.Dp(expandedHeight),
                windowInsets = insets,
                colors = colors,
            )
        }
        (bar as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
