/*
 * Turns the catalog screen's two-argument callbacks into actions, with `kind` picking the branch.
 * Kind 0 opens a category and logs it, and kind 1 only logs a product tap. Kind 2 logs a select
 * tap and, when no selection is active, stores the product in mainViewModel and opens the photo
 * picker. Every other kind reads that stored product, so it depends on selectedProduct having been
 * set, as kind 2 does. Kinds 0–2 take Strings and the others take Ints; any other type throws
 * ClassCastException.
 */
package app.catalog

import app.analytics3.AnalyticsServiceImpl
import app.log.UiHelpers
import com.quarera.pelredor.ui.catalog.addItemToCart
import com.quarera.pelredor.ui.catalog.analytics
import com.quarera.pelredor.ui.catalog.catalogViewModel
import com.quarera.pelredor.ui.catalog.defaultCartFeaturesImpl
import com.quarera.pelredor.ui.catalog.navigationHelper
import com.quarera.pelredor.ui.catalog.openCustomProducts
import com.quarera.pelredor.ui.catalog.openGardeVia
import callbacks.FragmentCallback
import com.quarera.pelredor.ui.catalog.CatalogFragment
import com.quarera.pelredor.ui.main.PhotoPickerDelegate
import features.DefaultFeatures
import filters.NavigationDestination
import handlers.ResultHandler

class CatalogActionHandler(
    @JvmField val fragment: CatalogFragment,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The second argument is the category id. It goes before the first argument in
                // openCustomProducts and is the only value in the event.
                val param1 = p1 as String
                val param2 = p2 as String
                with(fragment) {
                    navigationHelper.openCustomProducts(requireView(), param2, param1)
                    (analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_catalog_card_category_tapped", mapOf("categoryId" to param2))
                }
            }
            1 -> (fragment.analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_catalogDetail_productTapped", mapOf("itemId" to (p1 as String), "productId" to (p2 as String)))
            2 -> {
                val param1 = p1 as String
                // The event's type is matched by prefix, ignoring case: poster_a4 gives normal,
                // Adhesive_Poster_x gives adhesive, and anything else gives none.
                val param2 = p2 as String
                (fragment.analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_catalogDetail_selectTapped", mapOf("itemId" to param1, "productId" to param2, "type" to if (param2.startsWith("POSTER", true)) "normal" else if (param2.startsWith("ADHESIVE_POSTER", true)) "adhesive" else "none"))
                with(fragment) {
                    // A null or false selectionLiveData value counts as idle, so a tap during an
                    // active selection is only logged.
                    if (mainViewModel.selectionLiveData.value != true) {
                        mainViewModel.selectionState.value = true
                        mainViewModel.currentScreen.value = "Catalog"
                        mainViewModel.selectedProduct = param2
                        (requireActivity() as PhotoPickerDelegate).openPhotoPicker(true)
                    }
                }
            }
            else -> {
                p1 as Int
                val itemId = p2 as Int
                with(fragment) {
                    val callback = FragmentCallback(fragment, itemId, 4)
                    val selectedProductId = mainViewModel.selectedProduct
                    if (selectedProductId != null) {
                        // With gardeviaBeforeCart on, the product goes to GardeVia instead of the
                        // cart. Otherwise addItemToCart's result is handled through the callback
                        // built from itemId.
                        if ((defaultCartFeaturesImpl as DefaultFeatures).isFeatureEnabled("gardeviaBeforeCart")) {
                            navigationHelper.openGardeVia(requireActivity(), NavigationDestination.CATALOG, selectedProductId, null)
                        } else {
                            catalogViewModel.addItemToCart(selectedProductId, ResultHandler(24, callback, fragment))
                        }
                    } else {
                        UiHelpers.logAndReport("addItemsToCart: selected product id is null", true)
                    }
                }
            }
        }
    }
}
