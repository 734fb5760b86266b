package app.coroutines

import app.cart3.CartManager
import app.crosssell.internal.CrossSellPlacement
import app.crosssell.internal.CrossSellState
import com.quarera.core.model.product.ProductsDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filter

/**
 * The cross-sell offer's price flow that CrossSellViewModel builds (kind 2, the only kind any file builds): each
 * catalog value of [products] that holds the [placement]'s product becomes its offer, priced by [FlowStage] kind 6
 * (per unit, for the quantity the cart would hold after one more of its product). No catalog yet, or a product the
 * catalog lacks, emits nothing.
 */
internal class ProductFlow(
    val products: Flow<ProductsDomainModel?>,
    val cartState: CartManager,
    val placement: CrossSellPlacement,
    val kind: Int,
) : Flow<CrossSellState> {
    override suspend fun collect(collector: FlowCollector<CrossSellState>) =
        products.filter { model -> model?.products?.any { it.id == placement.productId } == true }
            .collect(FlowStage(collector, cartState, placement, 6))
}
