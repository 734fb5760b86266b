/*
 * Turns one-argument callbacks from the catalog and home screens into navigation, analytics events
 * and toolbar changes, with `kind` picking the branch. Kinds 0 and 2 open a catalog item the same
 * way, and kind 2 also logs the tap. Kinds 1 and 3 and the final branch navigate or call
 * showRaldaVo, and they log an event. Kind 4 only logs a coupon, and kind 5 toggles the toolbar.
 * The argument must be a Boolean for kind 5 and a String otherwise, or the cast throws
 * ClassCastException.
 */
package app.catalog

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.analytics3.AnalyticsServiceImpl
import app.raldavo.ui.AnalyticsSource
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.CatalogFragment
import com.quarera.pelredor.ui.catalog.analytics
import com.quarera.pelredor.ui.catalog.catalogViewModel
import com.quarera.pelredor.ui.catalog.navigateWithTag
import com.quarera.pelredor.ui.catalog.navigationHelper
import com.quarera.pelredor.ui.catalog.openCustomProduct
import com.quarera.pelredor.ui.catalog.openCustomProductsList
import com.quarera.pelredor.ui.catalog.raldaVoHandler
import com.quarera.pelredor.ui.catalog.showRaldaVo
import kotlinx.coroutines.launch

class CatalogClickHandler(
    @JvmField val fragment: CatalogFragment,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> {
                val catalogId = param as String
                with(fragment) {
                    // Only the exact id cards opens the list screen. Every other id is opened as a
                    // single custom product in a coroutine of the fragment's lifecycleScope, and
                    // that coroutine is cancelled once the fragment's lifecycle is destroyed.
                    if (catalogId == "cards") {
                        navigationHelper.openCustomProductsList(requireView(), catalogId)
                    } else {
                        lifecycleScope.launch { openCustomProduct(catalogId) }
                    }
                }
            }
            1 -> {
                with(fragment) {
                    navigationHelper.openCustomProductsList(requireView(), (param as String))
                    (analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_homePage_cards_SeeAll_tapped", emptyMap())
                }
            }
            2 -> {
                val catalogId = param as String
                // The event is logged before navigating, so it is recorded for both the cards list
                // and single products.
                with(fragment) {
                    (analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_catalog_itemTapped", mapOf("itemId" to catalogId))

                    if (catalogId == "cards") {
                        navigationHelper.openCustomProductsList(requireView(), catalogId)
                    } else {
                        lifecycleScope.launch { openCustomProduct(catalogId) }
                    }
                }
            }
            3 -> {
                with(fragment) {
                    // Quantity is the number of photos selected for prints.
                    raldaVoHandler.showRaldaVo((param as String), catalogViewModel.selected.value.size, AnalyticsSource.Catalog)
                    (analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_catalog_raldaVo_buttonTapped", mapOf("productId" to param))
                }
            }
            4 -> {
                (fragment.analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_homePage_coupon_tapped", mapOf("couponCode" to (param as String)))
            }
            5 -> {
                with(fragment) {
                    // GONE removes the toolbar from layout instead of only hiding it, so it takes
                    // up no space.
                    binding.toolbar.root.visibility = if (param as Boolean) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val orderId = param as String
                (fragment.analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_liveOrderStatus_tapped", mapOf("orderId" to orderId))
                // The order id reaches orderHistoryFragment in the arguments bundle under the key
                // orderId.
                fragment.navigationHelper.navigateWithTag(fragment.requireView(), R.id.orderHistoryFragment, bundleOf("orderId" to orderId))
            }
        }
    }
}
