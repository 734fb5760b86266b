package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Navigation's members under the names ComposeNavigationObserver calls: `addDestinationListener` and
 * `removeDestinationListener` are [NavController.addOnDestinationChangedListener] and its remove, `state.currentDestination()`
 * is [NavController.currentDestination], and a destination's `info` is the destination itself (`info.route`).
 */
fun NavController.addDestinationListener(listener: NavController.OnDestinationChangedListener) =
    addOnDestinationChangedListener(listener)

fun NavController.removeDestinationListener(listener: NavController.OnDestinationChangedListener) =
    removeOnDestinationChangedListener(listener)

val NavController.state: NavController get() = this

fun NavController.currentDestination(): NavDestination? = currentDestination

val NavDestination.info: NavDestination get() = this
