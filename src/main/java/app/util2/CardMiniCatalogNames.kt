package app.util2

import app.calderix.CardMiniCatalogState
import app.calderix.CardQuality
import app.catalog.model.ProductOption
import com.quarera.core.model.product.PriceDomainModel
import com.quarera.core.model.product.TiersDomainModel
import org.koin.core.context.GlobalContext
import products.ProductsService
import java.util.Currency
import java.util.Locale

/**
 * The card mini-catalog's state and options under the names that [AppHelpers]' sheet reads: the qualities and the
 * options are the state's qualities and variants (the products of the selected quality); an option's price is its
 * product's, from the products the app last fetched ([ProductsService]), and its count the quantity that price's
 * first tier starts at (before the products are fetched, no price: 0 in the locale's currency).
 */
val CardMiniCatalogState.qualities: List<CardQuality> get() = cardQualities
val CardMiniCatalogState.selectedQuality: CardQuality get() = selectedCardQuality
val CardMiniCatalogState.selectedQualityIndex: Int get() = cardQualities.indexOf(selectedCardQuality).coerceAtLeast(0)
val CardMiniCatalogState.options: List<ProductOption> get() = availableVariants
val CardMiniCatalogState.selectedOption: ProductOption get() = selectedVariant
val CardMiniCatalogState.selectedOptionIndex: Int get() = availableVariants.indexOf(selectedVariant).coerceAtLeast(0)

val ProductOption.price: PriceDomainModel
    get() = GlobalContext.get().get<ProductsService>().products.value?.products?.firstOrNull { it.id == productId }?.price
        ?: PriceDomainModel(Currency.getInstance(Locale.getDefault()).currencyCode, listOf(TiersDomainModel(1, null, 0.0)))

fun ProductOption.count(): Int = price.tiers.first().from

val TiersDomainModel.formattedPrice: Double get() = unitPrice
