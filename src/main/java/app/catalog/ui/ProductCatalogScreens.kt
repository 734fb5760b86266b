/*
 * Builds the Compose screens of a product page: a selectable format tile, a loading placeholder
 * and the loaded catalog content. CatalogContent lays out a scrolling list of the title, a
 * horizontal row of product items, the icon highlights row built by QuantityDiscounts, and the
 * detail sections. It then overlays a back button on top of that list. The loading placeholder
 * uses the same list spacing and also overlays a circular back-button placeholder. User actions do
 * not change state here; they are passed up through the onEvent and navigation lambdas.
 */
package app.catalog.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.catalog.model.OptionGroup
import app.product2.ProductFormat
import app.product.ProductFormatKind
import app.product2.ProductPageState
import app.util.shimmer as loadingPlaceholder
import modifiers.noRippleClickable
import app.ui.theme.AppTheme
import app.ui3.LocalColors
import app.ui3.LocalShapes
import app.ui3.LocalSpacing
import app.ui3.LocalTypography
import com.quarera.pelredor.cvs.R

/**
 * Catalog and product page screen composables.
 */
object ProductCatalogScreens {

    /** Selectable product format tile with its icon, name and, for cards, the product size. */
    @Composable
    fun RowScope.ProductInfoSection(
        productInfo: OptionGroup,
        productFormat: ProductFormat,
        isLarge: Boolean,
        onEvent: (Any?) -> Unit
    ) {
        // weight(1f) needs the RowScope receiver and makes sibling tiles split the parent row's
        // width equally. The click modifier comes before background and padding, so the whole
        // tile, including its padding, sends productFormat to onEvent. Background comes before
        // padding, so the color also fills the padded area.
        Row(
            modifier = Modifier
                .weight(1f)
                .noRippleClickable { onEvent(productFormat) }
                .background(
                    color = if (isLarge) LocalColors.current.selected else LocalColors.current.unselected,
                    shape = AppTheme.shapes.medium
                )
                .padding(horizontal = AppTheme.dimens.spacingLarge, vertical = AppTheme.dimens.spacingSmall),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacingSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is decorative because the format name is shown right beside it.
            Image(
                painter = painterResource(productFormat.iconRes),
                contentDescription = null,
                modifier = Modifier.size(36.dp)
            )
            // Stacks the format name above the optional size line.
            Column {
                // Format name
                Text(
                    text = stringResource(productFormat.titleRes),
                    color = if (isLarge) AppTheme.colors.onSelected else AppTheme.colors.onSurface,
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.labelLarge
                )

                // Size info, only for cards
                if (productFormat.type == ProductFormatKind.Card) {
                    // Whole numbers are shown without a decimal part
                    val width = productInfo.options.firstOrNull()?.details?.size?.width
                    // A value equal to its own integer shown as a float prints as an integer. For
                    // example, 10.0 becomes 10 and then 10.0, which is equal, so it prints "10". A
                    // value of 10.5 becomes 10 and then 10.0, which is not equal, so it prints
                    // "10.5".
                    val widthText = (if (width == width?.toInt()?.toFloat()) width?.toInt() else width).toString()
                    val height = productInfo.options.firstOrNull()?.details?.size?.height
                    // Height uses the same integer check as width, written as an if/else, so 7.0
                    // prints "7" and 7.25 prints "7.25".
                    val heightText = if (height == height?.toInt()?.toFloat()) {
                        height?.toInt().toString()
                    } else {
                        height.toString()
                    }
                    // The two formatted strings fill the size resource's arguments in width, then
                    // height, order.
                    Text(
                        text = stringResource(R.string.catalog_details_product_size, widthText, heightText),
                        color = if (isLarge) AppTheme.colors.onSelected else AppTheme.colors.onSurfaceVariant,
                        style = AppTheme.typography.labelMedium
                    )
                }
            }
        }
    }

    /** Loading placeholder of the product page. */
    @Composable
    fun Divider() {
        // The Box lets the back-button placeholder draw over the top-start corner of the
        // placeholder list, matching where the real back button sits.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Uses the same medium spacing as the loaded list, so the layout does not shift when
            // the content replaces the placeholder.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
            ) {
                placeholderItems()
            }
            // Back button placeholder
            Box(
                modifier = Modifier
                    .padding(LocalSpacing.current.medium)
                    .size(48.dp)
                    .loadingPlaceholder(LocalShapes.current.circle)
            )
        }
    }

    /** Row of icons with labels, keyed by label string resource, valued by drawable resource. */
    @Composable
    fun QuantityDiscounts(
        modifier: Modifier,
        discounts: Map<Int, Int>
    ) {
        // An empty map renders an empty row.
        Row(
            modifier = modifier
        ) {
            // Each entry takes an equal share of the row width through weight(1f), so more entries
            // give each one less width.
            discounts.forEach { (labelRes: Int, iconRes: Int) ->
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(LocalSpacing.current.small),
                    verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.small),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is decorative; the label below it carries the text.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(56.dp)
                    )
                    // The text is centered so that labels which wrap stay aligned under their
                    // icons.
                    Text(
                        text = stringResource(labelRes),
                        color = LocalColors.current.secondary,
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.body
                    )
                }
            }
        }
    }

    /**
     * Renders the loaded product page from state and forwards clicks through the given lambdas.
     * The list scrolls underneath a fixed back button that calls onBack.
     */
    @Composable
    fun CatalogContent(
        state: ProductPageState,
        onEvent: (Any?) -> Unit,
        onNavigateToDesigner: () -> Unit,
        onBack: () -> Unit,
        onCrossSellItemClicked: (Any?, Any?, Any?) -> Unit,
        onRaldaVoClicked: (Int) -> Unit,
    ) {
        // Runs on every recomposition of this function, before the layout is built.
        checkProduct(state.product)
        // The page count is a lambda, so the pager follows the current size of state.images. The
        // pager state is remembered here and passed into the detail sections, so the page position
        // survives recomposition.
        val pagerState = rememberPagerState(initialPage = 0) { state.images.size }
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Every block of the page is a lazy item in this single vertical list, so the list
            // scrolls as one surface.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
            ) {
                // Header
                item {
                    Text(
                        text = state.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalSpacing.current.medium),
                        color = LocalColors.current.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = LocalTypography.current.title
                    )
                }
                item {
                    // The horizontal row sits inside one vertical item. Its contentPadding insets
                    // the first and last items while still letting them scroll to the screen edge.
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(horizontal = LocalSpacing.current.medium),
                        horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium)
                    ) {
                        productRowItems(state)
                    }
                }
                // Highlight icons come from state.details.highlights.iconsByLabel, a map of label
                // resource to icon resource.
                item {
                    QuantityDiscounts(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = LocalSpacing.current.medium),
                        discounts = state.details.highlights.iconsByLabel
                    )
                }
                // Called directly in the list builder rather than inside item, so these sections
                // add their own list entries after the highlights. onBack is not passed because
                // the overlay button handles it.
                productDetailsSections(
                    state,
                    pagerState,
                    onEvent,
                    onNavigateToDesigner,
                    onCrossSellItemClicked,
                    onRaldaVoClicked
                )
            }

            // Back button
            IconButton(
                onClick = onBack,
                modifier = Modifier
                    .padding(LocalSpacing.current.medium)
                    .background(LocalColors.current.secondary, LocalShapes.current.circle)
            ) {
                // Drawn after the list inside the Box, so the button stays on top at the top-start
                // corner while the list scrolls.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
    }

}
