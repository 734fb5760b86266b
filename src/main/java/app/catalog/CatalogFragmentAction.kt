/*
 * Turns no-argument catalog callbacks into actions by `kind`: kinds 0 and 1 log analytics events,
 * and every other kind opens help from the fragment's activity.
 */
package app.catalog

import com.quarera.pelredor.ui.catalog.CatalogFragment
import com.quarera.pelredor.ui.catalog.analytics
import com.quarera.pelredor.ui.catalog.catalogViewModel
import com.quarera.pelredor.ui.catalog.navigationHelper

class CatalogFragmentAction(
    @JvmField val fragment: CatalogFragment,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.analytics.logEvent("ui_homePage_welcomeHeader_tapped", emptyMap())
            // Quantity is the number of photos selected for prints.
            1 -> fragment.analytics.logEvent("ui_catalogDetail_raldaVoCellTapped", mapOf("quantity" to fragment.catalogViewModel.selected.value.size))
            else -> {
                // requireActivity throws IllegalStateException if the fragment is not attached.
                fragment.navigationHelper.openHelp(fragment.requireActivity())
            }
        }
    }
}
