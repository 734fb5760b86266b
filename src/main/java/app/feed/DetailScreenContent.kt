/*
 * Supplies the composable body of the product-details destination. It decodes the ProductDetails
 * route from the back stack entry. It then fills four consecutive remembered slots with callbacks:
 * a StringInvoker over onCardTap, another over onProductTap, a GuardedAction around onBack, and a
 * kind-0 ActionDispatcher over onAction. Each callback is rebuilt only when its own inputs change,
 * and all four go to CatalogProductScreen with the route's ids.
 */
package app.feed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.helpers.decodeRoute
import app.sidesheet.CatalogProductScreen

@OptIn(ExperimentalSharedTransitionApi::class)
class DetailScreenContent(
    private val sharedScope: SharedTransitionScope,
    private val onCardTap: (String, String) -> Unit,
    private val onProductTap: (String, String) -> Unit,
    private val onOpen: () -> Unit,
    private val navController: NavController,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onAction: (Any?) -> Unit,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The route carries the catalog id and an optional initial product id, which is null when
        // the route gave none.
        val details = decodeRoute(backStackEntry, ProductDetails::class)
        val catalogId = details.catalogId
        val initialProductId = details.initialProductId
        // Both invokers capture details, so a new route forces a rebuild as well as a new handler.
        // The slot reads below must stay in this order, because each rememberedValue call takes
        // the next slot.
        val cardTapChanged = composer.changed(onCardTap) or composer.changed(details)
        var root = composer.rememberedValue()
        if (cardTapChanged || root === Composer.Empty) {
            root = StringInvoker(
                handler = onCardTap,
                details = details,
                kind = 0,
            )
            composer.updateRememberedValue(root)
        }
        val onRetry = root as (String) -> Unit
        val updateConfiguration = composer.changed(onProductTap) or composer.changed(details)
        var requestFocus = composer.rememberedValue()
        if (updateConfiguration || requestFocus === Composer.Empty) {
            requestFocus = StringInvoker(
                handler = onProductTap,
                details = details,
                kind = 1,
            )
            composer.updateRememberedValue(requestFocus)
        }
        val product = requestFocus as (String) -> Unit
        // This key leaves out details, since GuardedAction is built only from navController and
        // onBack.
        val navigator = composer.changedInstance(navController)
        val modifier = navigator or composer.changed(onBack)
        var openRefundScreen = composer.rememberedValue()
        if (modifier || openRefundScreen === Composer.Empty) {
            openRefundScreen = GuardedAction(navController, onBack, 0)
            composer.updateRememberedValue(openRefundScreen)
        }
        val handle = openRefundScreen as () -> Unit
        val moveTo = composer.changed(onAction) or composer.changedInstance(navController)
        var question = composer.rememberedValue()
        if (moveTo || question === Composer.Empty) {
            // With kind 0, an id of "cards" only reaches onAction, and any other id also navigates
            // to ProductDetails.
            question = ActionDispatcher(0, navController, onAction)
            composer.updateRememberedValue(question)
        }
        val headingText = question as (Any?) -> Unit
        // Bits 1 to 3 of changed move to bits 16 to 18, so changed 2 gives 65536. The account
        // repository and pricing flow are passed as null.
        CatalogProductScreen(
            catalogId = catalogId,
            initialProductId = initialProductId,
            accountRepository = null,
            pricingFlow = null,
            sharedTransitionScope = sharedScope,
            animatedVisibilityScope = scope,
            onCardTap = onRetry,
            onProductTap = product,
            onOpen = onOpen,
            onBack = handle,
            onRefresh = onRefresh,
            onAction = headingText,
            composer = composer,
            changedFlags = (changed shl 15) and 458752,
        )
    }
}
