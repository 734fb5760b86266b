package navigation

import android.os.Bundle
import android.util.Log
import androidx.navigation.NavController

/**
 * Navigates to [destinationId]; a destination the current graph does not know (a double tap racing a
 * navigation, or a tab whose screen is not in the graph) is logged instead of crashing.
 */
fun navigateSafely(destinationId: Int, navController: NavController, args: Bundle?) {
    try {
        navController.navigate(destinationId, args)
    } catch (e: IllegalArgumentException) {
        Log.w("navigateSafely", "no route to $destinationId", e)
    }
}
