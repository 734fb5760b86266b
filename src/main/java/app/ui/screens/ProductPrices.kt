package app.ui.screens

import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel

/**
 * The price helpers of the screens' helper file (`ScreenHelpersKt.kt`, same package) as extensions and plain
 * calls, as `app.ui.common.FilterPreview` and the flow stages call them: each hands on to that file's member.
 */
fun ProductDomainModel.getPriceForQuantityAndTier(quantity: Int, tier: Int): Pair<Double, String> =
    getPriceForQuantityAndTier(this, quantity, tier)

fun ProductDomainModel.getTierPriceForQuantity(quantity: Int): Pair<Double, String> = getTierPriceForQuantity(this, quantity)

/** The unit price of the tier that holds [quantity], as the cart's mappers call it. */
fun getUnitPriceForQuantity(product: ProductDomainModel, quantity: Int): Double = product.getUnitPriceForQuantity(quantity)

/** The unit price of the product [productId] for [quantity]; an unknown id fails with IllegalArgumentException. */
fun getUnitPriceForProduct(model: ProductsDomainModel, productId: String, quantity: Int): Double =
    model.getUnitPriceForProduct(productId, quantity)

fun ProductDomainModel.getPrintWidth(isHorizontalOrientation: Boolean): Float = getPrintWidth(this, isHorizontalOrientation)

fun ProductDomainModel.getPrintHeight(isHorizontalOrientation: Boolean): Float = getPrintHeight(this, isHorizontalOrientation)
