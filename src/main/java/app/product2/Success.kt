/*
 * The loaded page: media for every format, the current format's simulation URLs, variants and
 * detail image URLs, each format group with its products, the selected format and variant, and
 * cross-sell items, which are null when none apply.
 */
package app.product2

import app.catalog.model.OptionGroup
import app.catalog.model.ProductOption
import app.catalog.model.ProductPageMediaDomainModel
import crosssell.CrossSellProductUi
import com.quarera.core.model.product.ProductsDomainModel

data class Success(
    val allMedia: List<ProductPageMediaDomainModel>,
    val previewImages: List<String>,
    val name: String,
    val availableProductFormats: List<Pair<OptionGroup, ProductsDomainModel>>,
    val availableProductVariants: List<ProductOption>,
    val footerImages: List<String>,
    val selectedFormat: ProductFormat,
    val selectedVariantId: String,
    val crossSellItems: List<CrossSellProductUi>?,
) : ProductPageState()
