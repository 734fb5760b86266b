package app.routes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** currentBackStackEntryAsState() for callers that pass the composer themselves (the same call as mf.t1_2.t). */
fun backStackEntryState(navController: NavController, composer: Composer): State<NavBackStackEntry?> =
    mf.t1_2.t(navController, composer)
