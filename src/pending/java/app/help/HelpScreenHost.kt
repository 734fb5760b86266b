/*
 * Hosts the help navigation graph. It runs StoreHelpers.EllarixNavigation on the controller, then
 * passes a remembered DispatchFunction as the NavHost builder, and calling that function declares
 * the destinations. The graph starts at HelpScreens.HelpMenu, fades on forward moves and slides
 * horizontally on pops.
 */
package app.help

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation2.StoreHelpers
import app.result.DispatchFunction

@Composable
fun ShowHelpScreen(
    navHostController: NavHostController,
    paddingValues: PaddingValues,
    isDarkMode: Boolean,
    onAction: (WebPageOpened) -> Unit,
    onWebViewBackHandler: (Boolean) -> Unit,
) {
    // Padding is applied after fillMaxSize, so content fills the area inside the given insets.
    val modifier = Modifier.fillMaxSize().padding(paddingValues)

    StoreHelpers.EllarixNavigation(navHostController)
    // Keyed on all four inputs, so a new dark-mode value or callback rebuilds the builder instead
    // of keeping a stale one.
    val dispatch = remember(isDarkMode, navHostController, onAction, onWebViewBackHandler) {
        DispatchFunction(isDarkMode, navHostController, onAction, onWebViewBackHandler)
    }
    NavHost(
        navController = navHostController,
        startDestination = HelpScreens.HelpMenu,
        modifier = modifier,
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { slideInHorizontally() },
        popExitTransition = { slideOutHorizontally() },
        builder = dispatch,
    )
}
