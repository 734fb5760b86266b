package app.coroutines3

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/**
 * The destinations of the copies of navigation-compose's navigators. The library's own classes
 * (ComposeNavigator.Destination, DialogNavigator.Destination) take only the library's navigators, so these stand
 * beside them:
 * - ActionHandler(navigator, content) = ComposeNavigator.Destination: a destination that shows `content`.
 * - HomeItem(navigator) = DialogNavigator.Destination as createDestination makes it (no content yet).
 * - NavGraph = navigation's NavGraph (the graph NavGraphNavigator makes; the library's ComposeNavGraph is internal).
 * - ComposableSingletons / DialogComposableSingletons.defaultContent = the empty content lambdas that
 *   createDestination hands the new destination.
 */
class ActionHandler(
    navigator: ComposeNavigator,
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) : NavDestination(navigator)

class HomeItem(navigator: DialogNavigator) : NavDestination(navigator)

typealias NavGraph = androidx.navigation.NavGraph

object ComposableSingletons {
    val defaultContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}
}

object DialogComposableSingletons {
    val defaultContent: @Composable (NavBackStackEntry) -> Unit = {}
}
