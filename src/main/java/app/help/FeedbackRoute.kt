/*
 * Shows the help menu for a navigation entry, giving it the dark-mode flag and an ActionDispatcher
 * built from the nav controller and the action callback.
 */
package app.help

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.feed.ActionDispatcher
import app.ui.screens2.HelpMenuScreen

class FeedbackRoute(
    private val isDarkMode: Boolean,
    private val navController: NavHostController,
    private val onAction: (WebPageOpened) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Remembered so one dispatcher lives across recompositions. It is rebuilt only when the
        // controller or callback instance changes.
        val dispatch = remember(navController, onAction) {
            ActionDispatcher(navController, onAction)
        }
        HelpMenuScreen(null, null, isDarkMode, dispatch)
    }
}
