package app.utils

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.catalog.model.OptionGroup
import app.catalog.model.OptionSet
import app.catalog.model.ProductOption
import app.catalog.ui.ProductCatalogScreens
import app.product2.NavigateToDesigner
import app.product2.PremiumProductInfo
import app.product2.ProductFormat
import app.response.SuccessResult
import catalog.CatalogRemoteApi
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import com.quarera.pelredor.cvs.R
import extensions.findProductById
import org.koin.compose.koinInject

/**
 * A design's details (CustomProductDetailsFragment): the product page [productPageId] from the catalog API, its
 * description and formats, chosen as the first commit's product page chooses them (ProductPageViewModel's FormatSelected
 * and VariantSelected): a format tile (ProductCatalogScreens.ProductInfoSection) picks the format, whose variants are
 * its options that the format's filter keeps, by id, the first chosen. Select hands on NavigateToDesigner for the chosen
 * variant and its format's design, with the product's minimum print resolution and the upgrade offer
 * ([upgradeOf]). Called with the caller's composer, like the first commit's
 * `CustomProductDetailsRoute(id, null, null, onEvent, composer, 0)`; the full screen (UtilsKt.kt) is pending.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CustomProductDetailsRoute(
    productPageId: String,
    tracker: Any?,
    viewModel: Any?,
    onAction: (Any?) -> Unit,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { CustomProductDetails(productPageId, onAction) }
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun CustomProductDetails(productPageId: String, onAction: (Any?) -> Unit) {
    val api: CatalogRemoteApi = koinInject()
    val loaded by produceState<Pair<OptionSet, ProductsDomainModel?>?>(null, productPageId) {
        val page = (api.fetchProductSummary(productPageId) as? SuccessResult)?.data ?: return@produceState
        value = page to (api.fetchProducts() as? SuccessResult)?.data
    }
    var chosen by rememberSaveable(productPageId) { mutableStateOf<String?>(null) }
    var variantId by rememberSaveable(productPageId) { mutableStateOf<String?>(null) }
    val (page, products) = loaded ?: return
    val formats = page.groups.mapNotNull { group -> ProductFormat.entries.firstOrNull { it.key == group.id }?.let { group to it } }
    val format = formats.firstOrNull { it.first.id == chosen } ?: formats.firstOrNull() ?: return
    val variants = variantsOf(format.first, format.second)
    val variant = variants.firstOrNull { it.id == variantId } ?: variants.firstOrNull() ?: return
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(page.name, fontWeight = FontWeight.Bold)
        Text(page.description, Modifier.padding(vertical = 8.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for ((group, productFormat) in formats) with(ProductCatalogScreens) {
                ProductInfoSection(group, productFormat, group == format.first) { chosen = group.id; variantId = null }
            }
        }
        for (option in variants) Row(Modifier.clickable { variantId = option.id }, verticalAlignment = Alignment.CenterVertically) {
            RadioButton(option == variant, { variantId = option.id })
            Text(products?.findProductById(option.id)?.label?.name ?: option.id)
        }
        Button({
            val product = products?.findProductById(variant.id)
            val upgrade = upgradeOf(formats.map { it.first }, format.first, product, products)
            val designId = page.media.firstOrNull { it.format == format.first.id }?.designId
            onAction(NavigateToDesigner(variant.id, designId, productPageId, product?.specs?.dpi?.minDpi ?: 0,
                upgrade?.productId, upgrade?.offsetPrice, upgrade?.currency))
        }, Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.catalog_details_select)) }
    }
}

/** A format's variants as FormatSelected picks them: the options that the format's filter keeps, by id. */
private fun variantsOf(group: OptionGroup, format: ProductFormat): List<ProductOption> =
    group.options.filter { format.filter == null || it.id.startsWith(format.filter) }.sortedBy { it.id }

/**
 * The upgrade offer of [product] (chosen in [group]): the first variant of the page's next format, as the card
 * mini-catalog offers the next paper quality, at the difference of their single-item prices in [product]'s currency;
 * none for the last format or a product the catalog lacks.
 */
private fun upgradeOf(groups: List<OptionGroup>, group: OptionGroup, product: ProductDomainModel?, products: ProductsDomainModel?): PremiumProductInfo? {
    val next = groups.getOrNull(groups.indexOf(group) + 1) ?: return null
    val nextFormat = ProductFormat.entries.firstOrNull { it.key == next.id } ?: return null
    val premium = variantsOf(next, nextFormat).firstNotNullOfOrNull { products?.findProductById(it.id) } ?: return null
    val price = product?.price ?: return null
    val offset = premium.price.tiers.first().unitPrice - price.tiers.first().unitPrice
    return PremiumProductInfo(premium.id, offset.toFloat(), price.currency)
}
