package options

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * The options of a bottom-tab switch (NavigationHelper.navigateToCart kind 0, navigateWithBundle kind 1): back to
 * the graph's start, keeping the left tab's state, one copy of the tab on top, its saved state restored.
 */
class NavOptionsBlock(private val navController: NavController, val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
