/*
 * Draws one item of a lazy list and picks one of seven layouts by type: an order card, a card
 * quality row, a variant row, a priced size chip, a carousel page, a product group or a product.
 * items, onClick and state are held as Any and cast inside each branch. The caller must pass the
 * types that the chosen branch expects, or composition throws ClassCastException. The list calls
 * invoke once per visible index.
 */
package app.ui.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.quarera.core.model.product.GroupDomainModel
import com.quarera.core.model.product.GroupProductDomainModel
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.pelredor.cvs.R
import app.order.domain.OrderHistoryItemDomainModel
import app.catalog.model.ProductOption
import app.checkout6.CheckoutFormatter
import app.calderix.CardMiniCatalogState
import app.product2.Success
import app.ui.render.CursorHolder
import app.ui3.theme

// Item content for several lazy lists; [type] selects which one is drawn.
class OrderListItemContent(
    private val items: Any,
    private val onClick: Any,
    private val state: Any,
    private val type: Int,
) {

    /**
     * This constructor takes state before onClick and swaps them when it delegates. It also
     * requires items to be a List and onClick to be a one-argument function, which branches 0 to
     * 3, 5 and the else branch rely on.
     */
    constructor(
        items: List<*>,
        state: Any,
        onClick: (Any) -> Unit,
        type: Int,
    ) : this(items, onClick, state, type)

    @Composable
    operator fun invoke(
        scope: Any,
        index: Int,
    ) {
        when (type) {
            0 -> {
                // index must be within items, or the list lookup throws IndexOutOfBoundsException.
                val order = (items as List<*>)[index] as OrderHistoryItemDomainModel
                OrderCard(
                    modifier = with(scope as LazyItemScope) { Modifier.animateItem() },
                    order = order,
                    onClick = onClick as (Any) -> Unit,
                )
                // Only the row for the last past order gets the extra bottom space. With three
                // past orders, lastIndex is 2, so only index 2 adds the spacer. state must be an
                // OrdersSuccessState here.
                if (index == (state as OrdersSuccessState).pastOrders.lastIndex) {
                    Spacer(modifier = Modifier.height(theme.spacing.spacing1))
                }
            }
            1 -> {
                val quality = (items as List<*>)[index] as CursorHolder
                // Selection uses equals, so a CursorHolder that is equal to the selected quality
                // counts as selected even if it is a different instance.
                StatusText(
                    quality = quality,
                    selected = quality == (state as CardMiniCatalogState).selectedCardQuality,
                    onClick = onClick as (Any) -> Unit,
                )
            }
            2 -> {
                val summary = (items as List<*>)[index] as ProductOption
                // Variants are matched by id alone, not by object equality.
                CardSummary(
                    summary = summary,
                    selected = summary.id == (state as CardMiniCatalogState).selectedVariant.id,
                    onClick = onClick as (Any) -> Unit,
                )
            }
            3 -> {
                val onClick = onClick as (Any) -> Unit
                val summary = (items as List<*>)[index] as ProductOption
                val state = state as Success
                val price = summary.price
                val size = summary.details.size
                val selected = summary.id == state.selectedVariantId

                // The product type's ordinal picks the title. Ordinal 0 gives a pluralised count.
                // Ordinal 1 gives width by height with each value cut to a whole number, so 12.7
                // by 18.2 shows as 12 and 18. Any other ordinal throws.
                val title = when (state.product.type.ordinal) {
                    0 -> pluralStringResource(
                        id = R.plurals.catalog_cards_size,
                        count = summary.count,
                        summary.count
                    )
                    1 -> stringResource(
                        id = R.string.catalog_posters_size,
                        size.width.toInt(),
                        size.height.toInt()
                    )
                    else -> throw NoWhenBranchMatchedException()
                }

                // The selected flag swaps the background to primary and the text colours to their
                // on-primary versions, so only the chosen chip stands out.
                Column(
                    modifier = Modifier
                        .clickableItem(onClick = { onClick.invoke(summary) })
                        .background(
                            color = if (selected) theme.colors.primary else theme.colors.surfaceVariant,
                            shape = theme.shapes.medium,
                        )
                        .padding(horizontal = theme.spacing.large, vertical = theme.spacing.medium),
                    verticalArrangement = Arrangement.spacedBy(theme.spacing.small),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = title,
                        color = if (selected) theme.colors.onPrimary else theme.colors.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = theme.typography.textSmall,
                    )
                    // The currency comes from the first price tier, so tiers must not be empty, or
                    // first() throws NoSuchElementException.
                    Text(
                        text = stringResource(
                            id = R.string.price_with_currency,
                            CheckoutFormatter.formatAmount(price.amount),
                            CheckoutFormatter.formatCurrency(price.tiers.first().currency)
                        ),
                        color = if (selected) theme.colors.onPrimary else theme.colors.onSurfaceVariant,
                        style = theme.typography.textSmall,
                    )
                }
            }
            4 -> {
                // Here onClick carries the page size, items the carousel state and state the page
                // content. The other branches use these parameters differently.
                val pageSize = onClick as q1.l_2
                // These three objects are remembered without keys, so each one is built once per
                // item slot and kept across recompositions.
                val drawInfo = remember { q1.d_2() }
                val itemScope = remember { q1.e_2(drawInfo) }
                val clipShape = remember { q1.k_2(drawInfo) }
                val carouselState = items as q1.n
                // The strategy is keyed on pageSize, so it is rebuilt only when a different
                // pageSize arrives.
                val strategy = remember(pageSize) { n0.b0_2(pageSize, 18) }
                val content = state as @Composable q1.e_2.(Int) -> Unit

                Box(
                    modifier = Modifier.layout(q1.h_2(strategy, carouselState, index, drawInfo, clipShape)),
                ) {
                    // The caller's content lambda runs with the remembered item scope and this
                    // index, inside a Box whose layout modifier is built from the strategy,
                    // carousel state, index and remembered objects.
                    content(itemScope, index)
                }
            }
            5 -> {
                val onClick = onClick as (Any) -> Unit
                val product = (items as List<*>)[index] as GroupDomainModel
                // state must be the id of the selected group as a String, compared against each
                // group's id.
                val selected = product.id == state as String

                productGroupItem(
                    item = product,
                    selected = selected,
                    onClick = { onClick.invoke(product) })
            }
            else -> {
                val onClick = onClick as (Any) -> Unit
                val product = (items as List<*>)[index] as GroupProductDomainModel
                // Every type other than 0 to 5 lands here, including negative values. state must
                // then be the selected ProductDomainModel.
                val selected = product.id == (state as ProductDomainModel).id

                productItem(
                    item = product,
                    selected = selected,
                    onClick = { onClick.invoke(product) }
                )
            }
        }
    }
}
