/*
 * Renders the product at index as a ProductCard. It formats the price from the product's price
 * string and its multiple-price and unit-qualifier flags, and passes on both click callbacks and
 * the shared transition and visibility scopes. index must lie within products, or the list access
 * throws.
 */
package app.feed2

import androidx.compose.runtime.Composable
import price.priceText
import productcard.ProductCard

@OptIn(androidx.compose.animation.ExperimentalSharedTransitionApi::class)
@Composable
fun ProductItemContent(
    products: List<Product>,
    onProductClick: (String) -> Unit,
    onRaldaVoClick: (String) -> Unit,
    transitionScope: y.j0_2,
    visibilityScope: y.h2_2,
    index: Int,
) {
    val product = products[index]
    val price = priceText(product.price, product.hasMultiplePrices, product.showUnitQualifier)
    ProductCard(
        product.id,
        product.previewUrl,
        product.title,
        price,
        product.raldaVo,
        product.raldaVoId,
        onProductClick,
        onRaldaVoClick,
        transitionScope,
        visibilityScope,
    )
}
