/*
 * Reads the current back-stack destination from inside composition and reports whether it is the
 * feed or the gallery screen. Mode 0 selects the feed check and any other mode selects the gallery
 * check.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import app.feed.Feed
import app.routes.backStackEntryState
import com.quarera.pelredor.features.gallery.navigation.GalleryScreens

class ScreenMatchCheck(
    private val mode: Int,
    private val navController: NavController,
    private val onResult: (Boolean) -> Unit,
) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2, the caller reports no change, so the composer
        // may skip this call and jump to the group end.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            val route = backStackEntryState(navController, composer).value?.destination
            // An empty back stack gives a null destination, which counts as no match.
            val isMatch = when (mode) {
                0 -> route != null && route.hasRoute(Feed::class)
                else -> route != null && route.hasRoute(GalleryScreens.Gallery::class)
            }
            onResult(isMatch)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
