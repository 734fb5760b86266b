package app.core2

/**
 * Navigation's controllers under the names the decompiled screens give them (Java files name the real classes).
 * - c0_2 = androidx.navigation.NavHostController (the NavHost's controller that the checkout, orders and album
 *   screens pass on); its statics `c0_2.d(nav, route)` = `nav.navigate(route)`, `c0_2.f(nav, route)` =
 *   `nav.popBackStack(route, false)`, and `nav.e()` = `nav.popBackStack()`.
 * - NavController = androidx.navigation.NavController.
 * - NavDestination, NavBackStackEntry = androidx.navigation's.
 * - NavHostScope = androidx.navigation.NavGraphBuilder (the receiver of a NavHost's graph lambdas).
 * - p0_2 = androidx.navigation.Navigator, as `rememberNavController(*arrayOf<p0_2>())` (mf.t1_2.F) takes them.
 */
typealias c0_2 = androidx.navigation.NavHostController

typealias NavController = androidx.navigation.NavController

typealias p0_2 = androidx.navigation.Navigator<*>

typealias NavDestination = androidx.navigation.NavDestination

typealias NavBackStackEntry = androidx.navigation.NavBackStackEntry

typealias NavHostScope = androidx.navigation.NavGraphBuilder

/**
 * navigation-runtime's names as the copies of navigation-compose's navigators (app.coroutines3) give them:
 * o0_2 = Navigator.Name, x_2 = NavDestination, l_2 = NavBackStackEntry, f0_2 = NavOptions, b0_2 = NavGraphNavigator,
 * q0_2 = NavigatorProvider, z_2 = NavGraph. Their `a()`/`k_3()` are createDestination, `d(entries, options)` navigate,
 * `i(entry, save)` popBackStack, and `b()` the navigator's state, whose `h`, `i`, `f`, `c` and `f.a` are push,
 * pushWithTransition, popWithTransition, markTransitionComplete and transitionsInProgress (mended in the files).
 */
typealias o0_2 = androidx.navigation.Navigator.Name

typealias x_2 = androidx.navigation.NavDestination

typealias l_2 = androidx.navigation.NavBackStackEntry

typealias f0_2 = androidx.navigation.NavOptions

typealias b0_2 = androidx.navigation.NavGraphNavigator

typealias q0_2 = androidx.navigation.NavigatorProvider

typealias z_2 = androidx.navigation.NavGraph
