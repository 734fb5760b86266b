package j6

import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import kotlin.reflect.KClass

/**
 * Navigation's graph types under the decompiled names (`AppHelpers.addEventTrigger`, the merged nav-host lambdas):
 * - c0_2 = NavHostController, a0_2 = NavGraphBuilder, g_2 = NamedNavArgument (`a` its name, `b` its argument),
 *   j_2 = NavArgument.
 * - `builder.g` = NavGraphBuilder.provider, `provider.b(kClass)` = `getNavigator(kClass.java)`.
 * - `builder.j.add(destination)` = NavGraphBuilder.addDestination(destination).
 * - `destinationBuilder.d` = NavDestinationBuilder's own argument map (name to NavArgument), `a()` = build().
 */
typealias c0_2 = androidx.navigation.NavHostController

typealias a0_2 = androidx.navigation.NavGraphBuilder

typealias g_2 = androidx.navigation.NamedNavArgument

typealias j_2 = androidx.navigation.NavArgument

val androidx.navigation.NamedNavArgument.a: String get() = name

val androidx.navigation.NamedNavArgument.b: androidx.navigation.NavArgument get() = argument

val NavGraphBuilder.g: NavigatorProvider get() = provider

@Suppress("UNCHECKED_CAST")
fun NavigatorProvider.b(kClass: KClass<*>): Navigator<*> = getNavigator(kClass.java as Class<Navigator<NavDestination>>)

/** The graph's destinations as `j.add(destination)` adds to them. */
class GraphDestinations(private val builder: NavGraphBuilder) {
    fun add(destination: NavDestination) = builder.addDestination(destination)
}

val NavGraphBuilder.j: GraphDestinations get() = GraphDestinations(this)

val NavDestinationBuilder<*>.d: Any
    get() = NavDestinationBuilder::class.java.getDeclaredField("arguments").apply { isAccessible = true }.get(this)!!

fun <D : NavDestination> NavDestinationBuilder<D>.a(): D = build()

/**
 * - l_2 = NavBackStackEntry (the AnimatedContent states of the nav host's transition lambdas, `entry.destination`).
 * - x_2 = NavDestination; `x_2.z` = its companion, whose `hierarchy` (a8.b0_2.w) the transition lambdas walk.
 */
typealias l_2 = androidx.navigation.NavBackStackEntry

typealias x_2 = NavDestination

val NavDestination.Companion.z: NavDestination.Companion get() = this
