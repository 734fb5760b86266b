/*
 * Builds the pieces of a product selection sheet: a header with a close button, a picker with a
 * row of product groups and then a row of products, the tiles for those rows, and a summary with
 * photo count, prices and an optional buy-more pill. productPicker composes titleBar,
 * productGroupItem and productItem. It keeps no selection of its own, only scroll positions, and
 * reports taps upward through its callbacks, so the caller must pass the new selection back in for
 * the highlight to move. Styling comes from the design-system composition locals and AppTheme.
 */
@file:JvmName("ProductComposables")
package app.product4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.quarera.core.model.product.GroupDomainModel
import com.quarera.core.model.product.GroupProductDomainModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.pelredor.cvs.R
import app.components.StarRow
import app.designsystem.LocalColors
import app.designsystem.LocalShapes
import app.designsystem.LocalSpacing
import app.designsystem.LocalTypography
import app.icons.RaldaVoIcon
import app.ui.modifier.clickableWithRemember as clickableItem
import app.theme.AppTheme
import cart2.roundToHundredths as roundPrice
import kotlinx.coroutines.launch

/**
 * Lays out a full-width header row. The title gets weight 1f, so it fills whatever width the fixed
 * 30 dp close button leaves, and the button stays at the end however long the title is.
 */
@Composable
fun titleBar(
    modifier: Modifier = Modifier,
    title: String,
    onCloseClicked: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalSpacing.current.extraLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            style = LocalTypography.current.title
        )
        // The close target is a 30 dp box filled with surfaceVariant in the full shape from
        // LocalShapes, with the icon centered inside it, so the tap area and the visible circle
        // are the same box.
        Box(
            modifier = Modifier
                .clickableItem(onCloseClicked)
                .size(30.dp)
                .background(LocalColors.current.surfaceVariant, LocalShapes.current.full),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = Icons.Filled.Close.name,
                tint = LocalColors.current.onSurfaceVariant
            )
        }
    }
}

/**
 * Stacks the title bar, the caller's topContent slot, a headed row of groups, a headed row of
 * products and the bottomContent slot, with extraLarge gaps between them. Highlights come from
 * comparing ids: a group's id against selectedProductGroup, and a product's id against
 * selectedProduct.id. Taps only call onProductGroupSelected or onProductSelected, so the rows
 * change highlight only after the caller recomposes with new values.
 */
@Composable
fun productPicker(
    title: String,
    groups: List<GroupDomainModel>,
    products: List<GroupProductDomainModel>,
    selectedProductGroup: String,
    selectedProduct: ProductDomainModel,
    onCloseClicked: () -> Unit,
    onProductGroupSelected: (GroupDomainModel) -> Unit,
    onProductSelected: (GroupProductDomainModel) -> Unit,
    topContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit
) {
    // scrollToItem is a suspend function, so the one-time scrolls below need a coroutine scope
    // tied to this composable; coroutines launched from it are cancelled when the picker leaves
    // composition.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = AppTheme.spacing.extraLarge),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraLarge)
    ) {
        titleBar(
            title = title,
            onCloseClicked = onCloseClicked
        )
        topContent()
        Text(
            text = stringResource(R.string.showcase_products),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.extraLarge),
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.title
        )
        // Remembered across recompositions, so the row keeps its scroll position when the
        // selection changes.
        val groupsListState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                // Brings the selected group into view once the row is shown
                .onFirstVisible {
                    // indexOfFirst gives -1 when the selected id is not among the groups, for
                    // example when the list is empty, so the check below skips the scroll instead
                    // of passing a negative index.
                    val index = groups.indexOfFirst { it.id == selectedProductGroup }
                    if (index >= 0) {
                        scope.launch { groupsListState.scrollToItem(index) }
                    }
                },
            state = groupsListState,
            contentPadding = PaddingValues(horizontal = AppTheme.spacing.extraLarge),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
        ) {
            // Each tile's selected flag is recomputed on every recomposition. If ids repeat, every
            // matching tile is highlighted, but the initial scroll goes only to the first match.
            items(groups) { group ->
                productGroupItem(
                    model = group,
                    selected = group.id == selectedProductGroup,
                    onClick = { onProductGroupSelected(group) }
                )
            }
        }
        Text(
            text = stringResource(R.string.showcase_sizes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.extraLarge),
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.title
        )
        // This state is separate from the group row's, so scrolling one row never moves the other.
        val productsListState = rememberLazyListState()
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                // Brings the selected product into view once the row is shown
                .onFirstVisible {
                    // Matched by id rather than by object equality, so a selectedProduct instance
                    // that differs from the list entry still finds its position; -1 skips the
                    // scroll as in the group row.
                    val index = products.indexOfFirst { it.id == selectedProduct.id }
                    if (index >= 0) {
                        scope.launch { productsListState.scrollToItem(index) }
                    }
                },
            state = productsListState,
            contentPadding = PaddingValues(horizontal = AppTheme.spacing.extraLarge),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)
        ) {
            items(products) { product ->
                productItem(
                    model = product,
                    selected = product.id == selectedProduct.id,
                    onClick = { onProductSelected(product) }
                )
            }
        }
        bottomContent()
    }
}

/**
 * Draws one group tile: a cropped cover image above a label of the same thumbnail width, with the
 * whole column reacting to taps. The label's name also serves as the image's content description.
 */
@Composable
fun productGroupItem(
    model: GroupDomainModel,
    selected: Boolean,
    onClick: () -> Unit
) {
    val name = model.label.name
    Column(
        modifier = Modifier.clickableItem(onClick),
        verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // aspectRatio(1.25f) is width over height, so a thumbnail width of 100 dp gives an image
        // 80 dp tall. Crop fills that box and cuts off any overflow, and a spinner is shown in its
        // place while the image loads.
        SubcomposeAsyncImage(
            model = model.backgroundImage,
            contentDescription = name,
            modifier = Modifier
                .width(AppTheme.dimensions.thumbnail)
                .aspectRatio(1.25f)
                .clip(AppTheme.shapes.small),
            loading = { CircularProgressIndicator() },
            contentScale = ContentScale.Crop
        )
        // Unselected labels get a transparent background, so only the selected tile shows the
        // primary-colored pill. The text color switches to onPrimary together with it.
        Box(
            modifier = Modifier
                .width(AppTheme.dimensions.thumbnail)
                .background(
                    if (selected) AppTheme.colors.primary else Color.Transparent,
                    AppTheme.shapes.small
                )
                .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.extraSmall)
        ) {
            // One line with an ellipsis keeps every label the same height, so a long name cannot
            // make its tile taller than the others in the row.
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth(),
                color = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.onSurface,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * Draws a product chip that shows only shortName. Selection swaps the background between primary
 * and surfaceVariant and the text between onPrimary and onSurface. The chip has no fixed width, so
 * each chip sizes to its text.
 */
@Composable
fun productItem(
    model: GroupProductDomainModel,
    selected: Boolean,
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .clickableItem(onClick)
            .background(
                if (selected) AppTheme.colors.primary else AppTheme.colors.surfaceVariant,
                AppTheme.shapes.small
            )
            .padding(horizontal = AppTheme.spacing.large, vertical = AppTheme.spacing.small)
    ) {
        Text(
            text = model.shortName,
            color = if (selected) AppTheme.colors.onPrimary else AppTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Shows a StarRow built from list beside a column with the photo count, the current price, a
 * struck-through older price when it applies, and the buy-more pill. In both price pairs, first
 * holds the amount and second holds the currency text.
 */
@Composable
fun quantityDiscounts(
    modifier: Modifier = Modifier,
    list: ArrayList<QuantitiesModel>,
    selectedLabel: String,
    selectedProductPrice: Pair<Double, String>,
    oldSelectedProductPrice: Pair<Double, String>,
    productType: String,
    productId: Int,
    count: Int,
    currencyIsBefore: Boolean,
    onRaldaVoClicked: (String) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.extraLarge),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraLarge)
    ) {
        StarRow(
            items = list,
            size = AppTheme.dimensions.thumbnail
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall)
        ) {
            // count both picks the plural form and fills the number into it, so 1 and 5 can read
            // with different wording.
            Text(
                text = pluralStringResource(R.plurals.mini_catalog_selected_photo_count, count, count),
                fontWeight = FontWeight.Bold,
                style = AppTheme.typography.title
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // price_with_currency is filled with the currency text first and the amount
                // second. The old price below uses the same argument order.
                Text(
                    text = stringResource(
                        R.string.price_with_currency,
                        selectedProductPrice.second,
                        selectedProductPrice.first
                    )
                )
                // Old price scaled to the selected photo count, shown struck through when it differs
                val oldPriceForCount = roundPrice(oldSelectedProductPrice.first) / (productId + count) * count
                // The old amount is rounded, divided by productId + count, then multiplied by
                // count. For example, an old amount of 12 with productId 2 and count 4 gives 12 /
                // 6 * 4 = 8. Both sides are rounded before comparing, so amounts that differ only
                // past the rounding count as equal. The struck price appears only for the
                // print_4x6 product type.
                if (roundPrice(selectedProductPrice.first) != roundPrice(oldPriceForCount) &&
                    productType == "print_4x6"
                ) {
                    // The old price uses its own currency text from oldSelectedProductPrice.second
                    // and prints the rounded, scaled amount rather than the raw old amount.
                    Text(
                        text = stringResource(
                            R.string.price_with_currency,
                            oldSelectedProductPrice.second,
                            roundPrice(oldPriceForCount)
                        ),
                        color = AppTheme.colors.onSurfaceVariant,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
            // The buy-more pill depends on currencyIsBefore alone. When that flag is false, the
            // pill is not composed at all, so onRaldaVoClicked can never fire.
            if (currencyIsBefore) {
                // Tapping the pill passes productType, not the label, to onRaldaVoClicked.
                // selectedLabel only fills in the showcase_buy_more text.
                Row(
                    modifier = Modifier
                        .clickableItem { onRaldaVoClicked(productType) }
                        .background(AppTheme.colors.secondaryContainer, AppTheme.shapes.full)
                        .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.extraSmall),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Tinted with onSecondaryContainer, the same color as the pill's text, against
                    // the secondaryContainer background.
                    Image(
                        imageVector = RaldaVoIcon,
                        contentDescription = RaldaVoIcon.name,
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colors.onSecondaryContainer)
                    )
                    Text(
                        text = stringResource(R.string.showcase_buy_more, selectedLabel),
                        color = AppTheme.colors.onSecondaryContainer,
                        fontWeight = FontWeight.Bold,
                        style = AppTheme.typography.body
                    )
                }
            }
        }
    }
}
