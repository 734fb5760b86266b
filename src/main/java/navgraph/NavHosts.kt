package navgraph

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * navigation-compose's NavHost, started by its start destination's route name: host(controller, start, modifier, alignment,
 * route, typeMap, enter, exit, popEnter, builder, composer, changed, defaults) = NavHost(controller, start,
 * modifier, builder = builder); the defaulted transitions stay NavHost's own.
 */
object NavHosts {
    @Suppress("UNCHECKED_CAST")
    fun host(
        navController: NavController, startDestination: Any, modifier: Modifier, contentAlignment: Any?, route: Any?,
        typeMap: Any?, enter: Any?, exit: Any?, popEnter: Any?, builder: Function1<*, *>, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        val host: @Composable () -> Unit = {
            NavHost(navController as NavHostController, startDestination as String, modifier, builder = builder as NavGraphBuilder.() -> Unit)
        }
        (host as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
