package app.ui.screens

import cart2.getUnitPriceForQuantity
import com.quarera.core.model.product.ProductsDomainModel

/**
 * The screens' helper file's unit price and currency check (`v8/ScreenHelpersKt.kt`, pending), as
 * `app.coroutines.FlowStage` (kind 6) calls them, on the cart's tier rule: the unit price of [productId] for
 * [quantity] (a product the catalog lacks throws IllegalArgumentException).
 */
fun getUnitPriceForProduct(model: ProductsDomainModel, productId: String, quantity: Int): Double =
    getUnitPriceForQuantity(requireNotNull(model.products.find { it.id == productId }) { "product not found: id = $productId" }, quantity)

/** The prices are in US dollars: the first product's currency must be USD, or IllegalStateException. */
fun validateFirstProductCurrency(model: ProductsDomainModel) {
    val currency = model.products[0].price.currency
    check(currency == "USD") { "currency is not handled: $currency" }
}
