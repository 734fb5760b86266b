package app.analytics

import androidx.navigation.NavHostController

/**
 * The screen tracker that follows a NavHost's destinations (`AppHelpers.TrackAnnotations` starts it on the
 * controller while the composable is in the composition and stops it on dispose).
 */
interface AnnotationsBasedTracker {
    fun startTracking(navController: NavHostController)

    fun stopTracking(navController: NavHostController)
}
