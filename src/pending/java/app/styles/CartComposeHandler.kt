/*
 * Supplies the cart fragment's Compose content and its add-items action through one Function2
 * whose behaviour is fixed by caseIndex. Index 0 ignores its arguments and adds photos for the
 * product id stored on the main view model. Index 1 renders the cart content inside
 * IconThemeProvider, and any other index renders it directly.
 */
package app.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.coroutines3.GalleryLambda
import app.feature.CartFeatures
import app.feature.CartViewModel
import app.log.UiHelpers
import app.ui.compose2.ItemListStore
import app.ui.compose2.SnackBarState
import app.ui.compose2.SnackbarHelper
import app.ui.compose2.StyleDefaults
import app.ui.screens2.IconThemeProvider
import app.ui6.CartMutableState
import com.quarera.pelredor.ui.cart.CartFragment
import filters.NavigationDestination
import oh.HomeItem

class CartComposeHandler(
    private val cartFragment: CartFragment,
    private val caseIndex: Int
) : Function2<Any?, Any?, Unit> {

    /**
     * CartMutableState and ItemListStore survive recomposition through remember. SnackBarState is
     * rebuilt on each composition from them and the current scope, then provided to GalleryLambda
     * through composition locals.
     */
    private val cartContent: @Composable () -> Unit = {
        val cartState = remember { CartMutableState() }
        val coroutineScope = rememberCoroutineScope()
        val snackBarState = SnackBarState(cartState, coroutineScope)
        val itemListStore = remember { ItemListStore() }
        CompositionLocalProvider(
            StyleDefaults.defaultStyle provides snackBarState,
            SnackbarHelper.snackbarDefaults provides itemListStore,
            content = GalleryLambda(14, cartFragment, snackBarState) as @Composable () -> Unit
        )
    }

    private val themedContent: @Composable () -> Unit = {
        IconThemeProvider(cartContent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                // The title set when a print size is chosen, such as "print_4x6", serves as the
                // product id here.
                val productId = cartFragment.mainViewModel.currentScreenTitle
                if (productId != null) {
                    val features: CartFeatures = cartFragment.getFeatures()
                    // The cast requires getFeatures to return a CartViewModel. The
                    // gardeviaFromCart flag chooses between opening the add-more-photos flow and
                    // adding the product directly with HomeItem(20).
                    if ((features as CartViewModel).isFeatureEnabled("gardeviaFromCart")) {
                        cartFragment.getNavigationHelper().openGardeVia(
                            cartFragment.requireActivity(), NavigationDestination.CART_ADD_MORE_PHOTOS,
                            productId, null
                        )
                    } else {
                        cartFragment.getActions().addProduct(
                            productId,
                            HomeItem(20)
                        )
                    }
                } else {
                    // Without a product id nothing opens; the problem is logged and reported
                    // instead.
                    UiHelpers.logAndReport("addItemsToCart: selected product id is null", true)
                }
            }

            // Composable lambdas run with the composer and the change flags as arguments
            1 -> (themedContent as (Any?, Any?) -> Unit).invoke(p1, p2)

            else -> (cartContent as (Any?, Any?) -> Unit).invoke(p1, p2)
        }
    }
}
