/*
 * Builds the navigation graph with two destinations: SectionEntry, drawn by a
 * CatalogScreenContent, and ProductDetails, drawn by a DetailScreenContent. Each receives its
 * share of the constructor's callbacks under its own parameter names, and both share the same
 * navController and shared transition scope.
 */
package app.feed

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.util2.AppHelpers

@OptIn(ExperimentalSharedTransitionApi::class)
class NavHostContent(
    private val onBack: (Any?) -> Unit,
    private val onCardTap: (String, String) -> Unit,
    private val onProductTap: (Any?) -> Unit,
    private val navController: NavController,
    private val onCheckout: (Any?) -> Unit,
    private val onSettings: () -> Unit,
    private val onHelp: (Any?) -> Unit,
    private val onAbout: (Any?) -> Unit,
    private val sharedScope: SharedTransitionScope,
    private val onOpenProduct: (String, String) -> Unit,
    private val onOpenCart: (String, String) -> Unit,
    private val onLogin: () -> Unit,
    private val onLogout: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onError: (Any?) -> Unit,
    private val onOrder: (Any?) -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(navHostScope: NavGraphBuilder) {
        val home = CatalogScreenContent(
            onBack = onBack,
            onSelect = onCardTap,
            onAction = onProductTap,
            navController = navController,
            onCheckout = onCheckout,
            onSettings = onSettings,
            onHelp = onHelp,
            onAbout = onAbout,
            sharedScope = sharedScope,
            onOrder = onOrder,
        )
        // The content object is wrapped as a tracked composable lambda under a fixed key, then
        // registered for the SectionEntry route.
        val k = composableLambdaInstance(118783511, true, home)
        with(AppHelpers) { navHostScope.addEventTrigger(SectionEntry::class, k as c2.h_2) }
        // The details destination gets a different set of callbacks. onOpenProduct and onOpenCart
        // become its tap handlers, and onLogin, onLogout and onError become its open, back and
        // action handlers.
        val arg = DetailScreenContent(
            sharedScope = sharedScope,
            onCardTap = onOpenProduct,
            onProductTap = onOpenCart,
            onOpen = onLogin,
            navController = navController,
            onBack = onLogout,
            onRefresh = onRefresh,
            onAction = onError,
        )
        val dynamicTitle = composableLambdaInstance(-1912676914, true, arg)
        with(AppHelpers) { navHostScope.addEventTrigger(ProductDetails::class, dynamicTitle as c2.h_2) }
    }
}
