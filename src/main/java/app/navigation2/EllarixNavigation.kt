package app.navigation2

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import navtracking.NavTracking

/** The session SDK's screen tracking of [navController], as the catalog host calls it: [NavTracking.track]. */
fun EllarixNavigation(navController: NavController, composer: Composer) = NavTracking.track(navController, composer)
