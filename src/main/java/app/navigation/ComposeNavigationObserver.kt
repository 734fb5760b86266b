package app.navigation

import android.os.Bundle
import androidx.lifecycle.b0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.s
import androidx.navigation.NavController.OnDestinationChangedListener
import app.core2.NavController
import app.core2.NavDestination
import app.events.EventAction
import io.ellarix.sdk.a_2

/**
 * Reports the movement between destinations in the navigation graph to the Ellarix SDK.
 *
 * @property navController the controller for navigation.
 */
class ComposeNavigationObserver(
    private val destinationPredicate: DestinationPredicate,
    private val navController: NavController,
    private val analytics: a_2
) :
    b0_2, OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // The cast throws if a route is set but is not a String.
        val route = destination.info.route as String?
        if (route != null) {
            // Only destinations with a route are reported.
            val eventArguments = arguments?.keySet()?.associate { key -> "view.arguments.$key" to arguments.get(key) } ?: emptyMap()
            // Each bundle key is renamed with a prefix, so id becomes view.arguments.id. Null
            // arguments give an empty map.
            val attributes = LinkedHashMap(eventArguments)
            analytics.c().e(EventAction.COMPOSE_NAV_START, route)
            analytics.log("ComposeView - start: r:'$route' att:'$attributes'")
        }
    }

    /**
     * The listener is added on resume and removed on pause, so destination changes are reported
     * only while this screen is resumed.
     */
    override fun j(source: d0_2, event: s) {
        when (event) {
            s.ON_RESUME -> {
                // When the user starts interacting with this screen, we begin tracking changes
                // in the navigation state.
                navController.addDestinationListener(this)
            }
            s.ON_PAUSE -> {
                // Make sure we send a stop event to whatever view we were tracking before we
                // leave this view.
                val currentDestination = navController.state.currentDestination()
                // No stop event is sent when there is no current destination or it has no route.
                if (currentDestination != null) {
                    val route = currentDestination.info.route as String?
                    if (route != null) {
                        analytics.b().d("ComposeView - stop: $route")
                        analytics.c().e(EventAction.COMPOSE_NAV_STOP, route)
                    }
                }
                // When we pause, we also need to stop tracking changes in navigation state to
                // prevent memory leaks. onResume we'll start listening again.
                navController.removeDestinationListener(this)
            }
            else -> {} // Not interested in any other lifecycle events.
        }
    }
}
