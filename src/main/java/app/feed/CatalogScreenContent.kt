/*
 * Supplies the composable body of the home destination, rendering HomeScreen with the callbacks it
 * holds. On each composition it takes a kind-1 ActionDispatcher from the composer's remembered
 * slot. It builds a new one only when onAction changes or navController is a different instance,
 * so HomeScreen keeps receiving the same onAction object between recompositions.
 */
package app.feed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.shop.HomeScreen

@OptIn(ExperimentalSharedTransitionApi::class)
class CatalogScreenContent(
    private val onBack: (Any?) -> Unit,
    private val onSelect: (String, String) -> Unit,
    private val onAction: (Any?) -> Unit,
    private val navController: NavController,
    private val onCheckout: (Any?) -> Unit,
    private val onSettings: () -> Unit,
    private val onHelp: (Any?) -> Unit,
    private val onAbout: (Any?) -> Unit,
    private val sharedScope: SharedTransitionScope,
    private val onOrder: (Any?) -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        val presentAnimatedVisibilityScope = composer
        val updateConfiguration = presentAnimatedVisibilityScope.changed(onAction)
        val assignRole = updateConfiguration or presentAnimatedVisibilityScope.changedInstance(navController)
        var dispatch = presentAnimatedVisibilityScope.rememberedValue()
        // Composer.Empty marks a slot that was never filled, so the first composition always
        // builds a dispatcher.
        if (assignRole || dispatch === Composer.Empty) {
            dispatch = ActionDispatcher(1, navController, onAction)
            presentAnimatedVisibilityScope.updateRememberedValue(dispatch)
        }
        val dismissButton = dispatch as (Any?) -> Unit
        // Bits 1 to 3 of changed move to bits 25 to 27 and all other bits are dropped. For
        // example, changed 6 becomes 100663296.
        HomeScreen(
            shopClient = null,
            onBack = onBack,
            onSelect = onSelect,
            onAction = dismissButton,
            onCheckout = onCheckout,
            onSettings = onSettings,
            onHelp = onHelp,
            onAbout = onAbout,
            onOrder = onOrder,
            animatedVisibilityScope = scope,
            sharedTransitionScope = sharedScope,
            composer = presentAnimatedVisibilityScope,
            changedFlags = (changed shl 24) and 234881024,
        )
    }
}
