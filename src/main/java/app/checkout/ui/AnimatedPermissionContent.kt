/*
 * Hosts one of two screens depending on a Boolean, as the body of an animated content switch. The
 * host calls invoke with the animation scope, the flag, the active Composer and a changed mask.
 * invoke wraps Content in a composable lambda and calls that lambda directly. The flag chooses
 * between a nested navigation host and CheckoutRoute. showAddressSheet is the state both branches
 * share: CheckoutRoute's use-my-location action sets it true, and the other branch's back handler
 * and navigation callback set it false.
 */
package app.checkout.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.analytics3.AttributionEvents
import permission.PermissionManager
import app.ui.screens2.WithNavigationHost
import app.utils.CheckoutRoute

class AnimatedPermissionContent(
    val contentState: NavHostController,
    val innerPadding: PaddingValues,
    val permissionService: PermissionManager,
    val locationState: AttributionEvents,
    val onLocationClick: () -> Unit,
    val onNextClick: () -> Unit,
    val showAddressSheet: MutableState<Boolean>
) : (AnimatedContentScope, Boolean, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, checkout: Boolean, composer: Composer, changed: Int) {
        // A @Composable () -> Unit lambda takes a Composer and a changed Int at runtime, so this
        // cast lets the plain invoke run it in the caller's composition. The incoming changed mask
        // is ignored and 0 is passed instead.
        val content: @Composable () -> Unit = { Content(scope, checkout) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    fun Content(
        animatedContentScope: AnimatedContentScope,
        checkout: Boolean
    ) {
        if (checkout) {
            // This controller is remembered only inside this branch, so leaving the branch
            // discards it and coming back starts a fresh back stack.
            val navController = rememberNavController()
            // Back is intercepted only while the sheet is shown. Then it closes the sheet instead
            // of leaving the screen.
            BackHandler(showAddressSheet.value) { showAddressSheet.value = false }
            // The callback ignores its argument and only hides the sheet.
            WithNavigationHost(navController, false, { _: Any? -> showAddressSheet.value = false }, currentComposer, 0, 2)
        } else {
            // Opening the address sheet happens here. onDone forwards to onNextClick.
            CheckoutRoute(
                modifier = null,
                contentState = contentState,
                innerPadding = innerPadding,
                modifier2 = null,
                permissionService = permissionService,
                locationState = locationState,
                onUseMyLocationClicked = { showAddressSheet.value = true },
                modifier3 = null,
                onBackToHome = null,
                onLocationClick = onLocationClick,
                onDone = onNextClick
            )
        }
    }
}
