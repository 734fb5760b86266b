package app.coroutines

import app.cart3.CartManager
import app.crosssell.internal.CrossSellPlacement
import app.crosssell.internal.CrossSellState
import cart2.getUnitPriceForQuantity
import cart2.roundToHundredths
import com.quarera.core.model.product.ProductsDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The cross-sell offer's price flow that CrossSellViewModel builds (kind 2, the only kind any file builds): each
 * catalog value of [products] becomes the [placement]'s offer, priced per unit for the quantity the cart would
 * hold after one more of its product (FlowStage kind 6, pending, emits the same quote). No catalog yet, or a
 * product the catalog lacks, emits nothing.
 */
internal class ProductFlow(
    val products: Flow<ProductsDomainModel?>,
    val cartState: CartManager,
    val placement: CrossSellPlacement,
    val kind: Int,
) : Flow<CrossSellState> {
    override suspend fun collect(collector: FlowCollector<CrossSellState>) = products.collect { model ->
        val product = model?.products?.firstOrNull { it.id == placement.productId } ?: return@collect
        val inCart = cartState.cartItems.value.filter { it.productId == placement.productId }.sumOf { it.quantity }
        val price = roundToHundredths(getUnitPriceForQuantity(product, inCart + 1))
        collector.emit(CrossSellState(placement, Pair(price.toString(), "$")))
    }
}
