package app.catalog

import app.analytics3.AnalyticsServiceImpl
import com.quarera.pelredor.ui.catalog.CatalogFragment

class CatalogFragmentAction(
    @JvmField val fragment: CatalogFragment,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (fragment.analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_homePage_welcomeHeader_tapped", emptyMap())
            // Quantity is the size of the unwrapped list, or 0 when updateScores holds no value.
            1 -> (fragment.analytics as AnalyticsServiceImpl).eventLogger.logEvent("ui_catalogDetail_raldaVoCellTapped", mapOf("quantity" to (fragment.catalogViewModel.updateScores.value?.unwrap() ?: emptyList<Any>()).size))
            else -> {
                // Every kind other than 0 and 1 opens help.
                fragment.navigationHelper.openHelp(fragment.requireActivity())
            }
        }
    }
}
