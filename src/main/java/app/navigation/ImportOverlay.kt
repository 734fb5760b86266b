package app.navigation

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Opens [destinationId] of the main graph with [args] (MainActivityResultHandler: the cart, once the overlay that
 * GardeVia was opened over is closed).
 */
fun importOverlay(destinationId: Int, navController: NavController, args: Bundle?) =
    navController.navigate(destinationId, args)
