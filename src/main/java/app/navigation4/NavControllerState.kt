package app.navigation4

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** `controller.state.currentEntry()`, as navigateWithTag reads it: the controller's current back-stack entry. */
internal class NavControllerState(private val controller: NavController) {
    fun currentEntry(): NavBackStackEntry? = controller.currentBackStackEntry
}

internal val NavController.state: NavControllerState get() = NavControllerState(this)
