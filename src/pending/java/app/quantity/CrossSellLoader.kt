/*
 * Picks cross-sell items from remote configuration for print product pages, based on the A/B
 * variant the user is in. It prices those items and writes them into the current Success state.
 * Feature checks and the config are reached by casting variantSource.priceSource and its sources,
 * so those objects must have the cast types or load throws ClassCastException.
 */
package app.quantity

import app.catalog.model.ProductRequest
import app.crosssell.ProductPricing
import app.feature.CartViewModel
import app.feature.FeatureType
import app.firebase.FirebaseConfigSource
import app.flow7.Outcome
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.core.model.remoteconfig.ProductPageCrossSellItem
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import crosssell2.CrossSellChecker

internal class CrossSellLoader(
    private val variantSource: RaldaVoViewModel,
    private val catalog: ProductRequest,
    private val product: ProductsDomainModel
) {

    suspend fun load() {
        val crossSellCounters = variantSource.priceSource
        val productPageCrossSell = variantSource.productType
        val checker = crossSellCounters as CrossSellChecker
        val features = checker.dataSource
        // If the config state has no value yet, the config is null, so no items are chosen and
        // crossSellItems becomes null.
        val configOutcome = (checker.configSource as FirebaseConfigSource).configState.value as Outcome<*>?
        val config: RemoteConfigDomainModel? = if (configOutcome != null) {
            configOutcome.unwrap() as RemoteConfigDomainModel?
        } else {
            null
        }
        val productPageItems = config?.productPageCrossSell?.printProductPageCrossSell

        // Variant A is checked before B, and a non-print product type or neither variant gives
        // null. For example, type "print" in variant B takes the items of the entry whose
        // variantId is "B".
        val items: List<ProductPageCrossSellItem>? =
            if (productPageCrossSell == "print" &&
                (features as CartViewModel).checkVariant(FeatureType.PRINT_PRODUCT_PAGE_CROSS_SELL, "A")
            ) {
                productPageItems?.firstOrNull { it.variantId == "A" }?.items
            } else if (productPageCrossSell == "print" &&
                (features as CartViewModel).checkVariant(FeatureType.PRINT_PRODUCT_PAGE_CROSS_SELL, "B")
            ) {
                productPageItems?.firstOrNull { it.variantId == "B" }?.items
            } else {
                null
            }

        // Items for which pricing returns null are dropped.
        val remoteConfigItems = items?.mapNotNull {
            ProductPricing.getCrossSellPricing(it, catalog, product, variantSource.analytics)
        }

        // This is a compare-and-set loop: if the state changed between the read and the write, the
        // update is recomputed from the newer value instead of overwriting it.
        do {
            // Only a Success state gets the new items; any other state is written back as it is.
            val currentState = variantSource.state.value
            val updated =
                when (currentState) {
                    is Success ->
                        Success(
                            productId = currentState.productId,
                            previewUrl = currentState.previewUrl,
                            productName = currentState.productName,
                            productDescription = currentState.productDescription,
                            productSizeSelector = currentState.productSizeSelector,
                            shortSellers = currentState.shortSellers,
                            selectedProductSizeId = currentState.selectedProductSizeId,
                            crossSellItems = remoteConfigItems
                        )
                    else -> currentState
                }
        } while (!variantSource.state.compareAndSet(currentState, updated))
    }
}
