package app.ui.shop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

/**
 * navigation-compose's NavHost on a typed start route, as SharedTransitionContent calls it (with its composer):
 * AppNavGraph(controller, start, modifier, alignment, route, typeMap, enter, exit, popEnter, builder, composer,
 * changed, defaults) = NavHost(controller, start, modifier, builder = builder). The six arguments between (given null,
 * defaulted by [defaultFlags]) keep NavHost's own defaults.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AppNavGraph(
    navController: NavController, destination: Any, modifier: Modifier, helpClient: Any?, accountRepository: Any?,
    orderStore: Any?, userId: Any?, pricingFlow: Any?, repository: Any?, builder: (NavGraphBuilder) -> Unit,
    composer: Composer, changedFlags: Int, defaultFlags: Int,
) {
    val host: @Composable () -> Unit = { NavHost(navController as NavHostController, destination, modifier, builder = builder) }
    (host as (Composer, Int) -> Unit).invoke(composer, 0)
}
