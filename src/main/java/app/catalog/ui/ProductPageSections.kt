/*
 * Builds the product page's rows as extension functions on LazyListScope, so a caller adds them to
 * one lazy list in the order it calls them. While loading, the page gets fixed shimmer rows. Once
 * it has a price, it gets one row per price tier. A Success state adds the format tiles, the
 * variant radio rows, Select, an image pager and the cross-sell items. Nothing here keeps state:
 * every tap leaves through a callback, and the events reach the page's view model through onEvent.
 */
package app.catalog.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.checkout6.getCurrencySymbol
import app.product2.ProductFormat
import app.product2.ProductPageState
import app.product2.Success
import app.product2.VariantSelected
import app.ui3.LocalColors
import app.ui3.LocalShapes
import app.ui3.LocalSpacing
import app.ui3.LocalTypography
import app.util.shimmer
import coil.compose.AsyncImage
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.pelredor.cvs.R
import java.util.Locale

/*
 * The product page's list sections and product check, which ProductCatalogScreens calls and no file declares:
 * written from its calls, on the page state that ProductPageViewModel gives.
 */

/** The page needs the chosen variant's product (its prices): throws when the catalog lacks it. */
internal fun checkProduct(product: ProductDomainModel?) {
    // checkNotNull throws IllegalStateException carrying this message and otherwise returns
    // nothing, so the caller continues only with a non-null product.
    checkNotNull(product) { "the product page's variant has no product" }
}

/** The loading page's placeholder rows. */
internal fun LazyListScope.placeholderItems() {
    // The count stays at four rows of 96dp, whatever the loaded page will hold.
    items(4) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalSpacing.current.medium)
                .height(96.dp)
                .shimmer(LocalShapes.current.medium)
        )
    }
}

/** The chosen variant's price tiers ("1-74: $0.39", "150+: $0.29"), one a row item. */
internal fun LazyListScope.productRowItems(state: ProductPageState) {
    // A missing product or price adds no rows at all, because the early return leaves the list
    // unchanged.
    val price = state.product?.price ?: return
    // A tier with an upper bound reads "from-to", for example 1 and 74 give "1-74"; a null upper
    // bound gives "150+". The unit price uses Locale.US, so 0.29 prints as "0.29" with a dot on
    // any device.
    items(price.tiers) { tier ->
        Text(
            "${tier.from}${tier.to?.let { "-$it" } ?: "+"}: " +
                stringResource(R.string.price_with_currency, price.currency.getCurrencySymbol(), String.format(Locale.US, "%.2f", tier.unitPrice)),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.bodySmall,
        )
    }
}

/**
 * The loaded page's sections: its format tiles (a tap hands the ProductFormat to [onEvent]), the chosen format's
 * variants (VariantSelected), Select ([onNavigateToDesigner]), the format's preview images in [pagerState]'s pager,
 * and the cross-sell items (a tap hands on the item's id, title and index; its quantity discount, the index).
 */
internal fun LazyListScope.productDetailsSections(
    state: ProductPageState,
    pagerState: PagerState,
    onEvent: (Any?) -> Unit,
    onNavigateToDesigner: () -> Unit,
    onCrossSellItemClicked: (Any?, Any?, Any?) -> Unit,
    onRaldaVoClicked: (Int) -> Unit,
) {
    // Any state other than Success adds none of these sections.
    val page = state as? Success ?: return
    item {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = LocalSpacing.current.medium),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
        ) {
            for ((group, _) in page.availableProductFormats) {
                // A group whose id matches no ProductFormat key is skipped instead of failing, so
                // unknown formats simply get no tile.
                val format = ProductFormat.entries.firstOrNull { it.key == group.id } ?: continue
                // ProductInfoSection is a member of ProductCatalogScreens, so with() brings it
                // into scope; the selected flag compares the enum with the page's selectedFormat.
                with(ProductCatalogScreens) { ProductInfoSection(group, format, format == page.selectedFormat, onEvent) }
            }
        }
    }
    // This takes the products of the pair whose group id equals the selected format's key, and is
    // empty when none matches.
    val products = page.availableProductFormats.firstOrNull { it.first.id == page.selectedFormat.key }?.second?.products.orEmpty()
    // Both the row and its radio button send the same VariantSelected event.
    items(page.availableProductVariants) { option ->
        Row(
            Modifier.fillMaxWidth().clickable { onEvent(VariantSelected(option.id)) }.padding(horizontal = LocalSpacing.current.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = option.id == page.selectedVariantId, onClick = { onEvent(VariantSelected(option.id)) })
            // When no product has the option's id, the raw option id is shown as the label.
            Text(products.firstOrNull { it.id == option.id }?.label?.name ?: option.id, style = LocalTypography.current.body)
        }
    }
    item {
        // Select calls onNavigateToDesigner without checking which variant is chosen.
        Button(onNavigateToDesigner, Modifier.fillMaxWidth().padding(horizontal = LocalSpacing.current.medium)) {
            Text(stringResource(R.string.catalog_details_select))
        }
    }
    // With no images, the pager is left out entirely; otherwise each page crops its image to fill
    // the 240dp height.
    if (page.images.isNotEmpty()) {
        item {
            HorizontalPager(pagerState, Modifier.fillMaxWidth().height(240.dp)) { index ->
                AsyncImage(page.images[index], null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            }
        }
    }
    // A null cross-sell list counts as empty. Because this is the last section, returning here
    // drops only the header and the items.
    val crossSell = page.crossSellItems.orEmpty()
    if (crossSell.isEmpty()) return
    item {
        Column(Modifier.padding(horizontal = LocalSpacing.current.medium)) {
            Text(stringResource(R.string.product_page_cross_sell_title), fontWeight = FontWeight.Bold, style = LocalTypography.current.title)
            Text(stringResource(R.string.product_page_cross_sell_description), style = LocalTypography.current.body)
        }
    }
    // The index given to both callbacks is the item's position in crossSell.
    itemsIndexed(crossSell) { index, item ->
        Column(Modifier.fillMaxWidth().clickable { onCrossSellItemClicked(item.id, item.title, index) }.padding(horizontal = LocalSpacing.current.medium)) {
            Text(item.title, fontWeight = FontWeight.Bold)
            // Unlike the tier rows, the price is inserted as the item gives it, with no number
            // formatting.
            Text(stringResource(R.string.price_with_currency, item.currencySymbol, item.price))
            // The quantity-discount label has its own clickable, separate from the item's.
            if (item.raldaVo) {
                Text(
                    stringResource(R.string.checkout_quantity_discount_label),
                    Modifier.clickable { onRaldaVoClicked(index) },
                    color = LocalColors.current.secondary,
                )
            }
        }
    }
}
