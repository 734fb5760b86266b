/*
 * Logs each cross-sell tap, then forwards the selection either as the raw catalog id or wrapped in
 * OpenCrossSell.
 */
package app.quantity

import app.analytics3.AnalyticsEventLogger
import app.product2.OpenCrossSell

internal class VariantSelectionListener(
    private val repository: AnalyticsEventLogger,
    private val onSelected: (Any) -> Unit,
    private val mode: Int
) : (String, Int, String) -> Unit {

    override fun invoke(variantId: String, position: Int, catalogId: String) {
        // Mode 0 passes the catalog id itself; any other mode, such as 1, passes
        // OpenCrossSell(catalogId).
        when (mode) {
            0 -> {
                repository.trackCrossSellTapped(position, variantId, catalogId)
                onSelected.invoke(catalogId)
            }
            else -> {
                repository.trackCrossSellTapped(position, variantId, catalogId)
                onSelected.invoke(OpenCrossSell(catalogId))
            }
        }
    }
}
