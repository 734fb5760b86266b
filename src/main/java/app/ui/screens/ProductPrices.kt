package app.ui.screens

import cart2.getUnitPriceForQuantity
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import cart2.getTierPriceForQuantity as firstTierPrice

/**
 * The price helpers of the screens' helper file (`v8/ScreenHelpersKt.kt`, pending) as extensions, as
 * `app.ui.common.FilterPreview` calls them, on the cart's tier rule (`cart2.getUnitPriceForQuantity`):
 * the unit price for [tier] + [quantity] times [quantity], and the first tier's price for [quantity].
 */
fun ProductDomainModel.getPriceForQuantityAndTier(quantity: Int, tier: Int): Pair<Double, String> =
    Pair(getUnitPriceForQuantity(this, tier + quantity) * quantity, "$")

fun ProductDomainModel.getTierPriceForQuantity(quantity: Int): Pair<Double, String> = firstTierPrice(this, quantity)

/** The unit price of the tier that holds [quantity] (cart2's tier rule), as the cart's mappers call it. */
fun getUnitPriceForQuantity(product: ProductDomainModel, quantity: Int): Double = cart2.getUnitPriceForQuantity(product, quantity)

@JvmName("unitPriceForQuantity")
fun ProductDomainModel.getUnitPriceForQuantity(quantity: Int): Double = cart2.getUnitPriceForQuantity(this, quantity)

/** The unit price of the product [productId] for [quantity]; an unknown id fails with IllegalArgumentException. */
fun getUnitPriceForProduct(model: ProductsDomainModel, productId: String, quantity: Int): Double =
    requireNotNull(model.products.find { it.id == productId }) {
        "getUnitPriceForProduct: product not found: id = $productId"
    }.getUnitPriceForQuantity(quantity)

/** Prices are shown with "$": the first product's currency must be USD (an empty list fails too). */
fun validateFirstProductCurrency(model: ProductsDomainModel) {
    val currency = model.products[0].price.currency
    check(currency == "USD") { "currency is not handled: $currency" }
}

/**
 * The printed width: the size plus the outer borders and a bleed on each side, less the inner borders (a missing
 * border counts 0). A horizontal print takes the long side (size.max) and the max borders, any other the short side
 * (size.min) and the min ones.
 */
fun ProductDomainModel.getPrintWidth(isHorizontalOrientation: Boolean): Float =
    printSide(if (isHorizontalOrientation) specs.size.max else specs.size.min, isHorizontalOrientation)

/** getPrintWidth with the sides swapped. */
fun ProductDomainModel.getPrintHeight(isHorizontalOrientation: Boolean): Float =
    printSide(if (isHorizontalOrientation) specs.size.min else specs.size.max, !isHorizontalOrientation)

private fun ProductDomainModel.printSide(side: Float, max: Boolean): Float {
    val outer = specs.borders?.outer
    val inner = specs.borders?.inner
    val outerSum = if (max) (outer?.maxStart ?: 0f) + (outer?.maxEnd ?: 0f) else (outer?.minStart ?: 0f) + (outer?.minEnd ?: 0f)
    val innerSum = if (max) (inner?.maxStart ?: 0f) + (inner?.maxEnd ?: 0f) else (inner?.minStart ?: 0f) + (inner?.minEnd ?: 0f)
    return ((side + outerSum).toDouble() + 2 * specs.bleedSize - innerSum).toFloat()
}
