package app.ui.screens

import cart2.getUnitPriceForQuantity
import com.quarera.core.model.product.ProductDomainModel
import cart2.getTierPriceForQuantity as firstTierPrice

/**
 * The price helpers of the screens' helper file (`v8/ScreenHelpersKt.kt`, pending) as extensions, as
 * `app.ui.common.FilterPreview` calls them, on the cart's tier rule (`cart2.getUnitPriceForQuantity`):
 * the unit price for [tier] + [quantity] times [quantity], and the first tier's price for [quantity].
 */
fun ProductDomainModel.getPriceForQuantityAndTier(quantity: Int, tier: Int): Pair<Double, String> =
    Pair(getUnitPriceForQuantity(this, tier + quantity) * quantity, "$")

fun ProductDomainModel.getTierPriceForQuantity(quantity: Int): Pair<Double, String> = firstTierPrice(this, quantity)
