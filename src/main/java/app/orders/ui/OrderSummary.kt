/*
 * Builds the Compose pieces of an order-details screen: a card for one ordered item, a footer that
 * breaks the order price into subtotal, discounts, total, prepaid and due-in-store amounts and
 * ends in a reorder button, and a shimmering skeleton for loading. The item card and footer take
 * colours, shapes, spacing and type from AppTheme, while the skeleton reads the LocalAppColors and
 * LocalAppDimensions composition locals. Every money value is shown by passing CheckoutFormatter's
 * currency symbol and formatted number into a string resource. The footer's only outward effect is
 * sending OrderDetailsEvent.OnReorderSelected through the caller's onEvent callback.
 */
package app.orders.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.checkout6.CheckoutFormatter
import app.order.domain.OrderDetails
import app.order.domain.OrderDetailsItem
import app.ui.lambda.OrderDetailsEvent
import coil.compose.AsyncImage as NetworkImage
import components.PrimaryButton
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppDimensions
import com.quarera.pelredor.cvs.R

@Composable
fun OrderDetailsItemCard(item: OrderDetailsItem, currency: String) {
  val product = item.product
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(AppTheme.colors.surface, AppTheme.shapes.itemCard)
      .padding(AppTheme.spacing.medium),
    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With an empty previewUrls list, firstOrNull gives a null model. The fixed 64 dp size still
    // reserves the slot, so the text column keeps the same position on every card.
    NetworkImage(
      model = item.previewUrls.firstOrNull(),
      contentDescription = product.labels.name,
      modifier = Modifier.size(64.dp),
    )
    // weight(1f) gives the name and quantity column all width left over after the image and price.
    // This pushes the price text to the row's end.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
      Text(
        text = product.labels.name,
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
      )
      Text(
        text = stringResource(R.string.checkout_order_recap_quantity, item.quantity),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body,
      )
    }
    // Shows the per-unit price, not unitPrice times quantity. For example, 3 units at 2.5 show 2.5
    // here, while the quantity line above shows 3.
    Text(
      text = stringResource(
        R.string.order_details_item_price,
        CheckoutFormatter.getCurrencySymbol(currency),
        CheckoutFormatter.formatDouble(item.unitPrice),
      ),
      color = AppTheme.colors.textSecondary,
    )
  }
}

/**
 * Lays out its rows top to bottom: item count with raw subtotal, an optional quantity-discount
 * row, an optional coupon row, the bold total, the prepaid amount, the amount due in store, and
 * the reorder button. All amounts come from details.price.
 */
@Composable
fun OrderDetailsFooter(details: OrderDetails, onEvent: (OrderDetailsEvent) -> Unit) {
  val price = details.price
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(AppTheme.colors.surface, AppTheme.shapes.footerCard)
      .padding(AppTheme.spacing.medium),
  ) {
    Text(
      text = stringResource(R.string.order_items_footer_title),
      color = AppTheme.colors.textPrimary,
      fontWeight = FontWeight.Bold,
    )
    Spacer(Modifier.height(AppTheme.spacing.small))
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // totalQuantity is passed twice. The first picks the plural form and the second fills the
      // number placeholder in the chosen string.
      Text(
        text = pluralStringResource(
          R.plurals.items_quantity,
          details.totalQuantity(),
          details.totalQuantity(),
        ),
        modifier = Modifier.weight(1f),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body,
      )
      // This subtotal is price.rawTotal before discounts and taxes, so it can differ from the bold
      // total further down.
      Text(
        text = stringResource(
          R.string.order_details_price_with_currency,
          CheckoutFormatter.getCurrencySymbol(price.currency),
          CheckoutFormatter.formatDouble(price.rawTotal),
        ),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body,
      )
    }

    // Only shown when the quantity discount changed the price
    val raldaVo = if (price.rawTotal == price.total) null else price.rawTotal - price.total
    // raldaVo is rawTotal minus total and is null only when the two are exactly equal. For
    // example, rawTotal 20.0 and total 18.0 give 2.0 in the discount row.
    if (raldaVo != null) {
      Spacer(Modifier.height(AppTheme.spacing.small))
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = stringResource(R.string.order_items_quantity_discount_label),
          modifier = Modifier.weight(1f),
          color = AppTheme.colors.textSecondary,
          style = AppTheme.typography.body,
        )
        Text(
          text = stringResource(
            R.string.order_details_discount_price,
            CheckoutFormatter.getCurrencySymbol(price.currency),
            CheckoutFormatter.formatDouble(raldaVo),
          ),
          color = AppTheme.colors.discount,
          style = AppTheme.typography.body,
        )
      }
    }

    // The coupon amount is total minus discountedTotal, so it is measured after the quantity
    // discount. For example, total 18.0 and discountedTotal 15.0 give 3.0. The row appears
    // whenever discountedTotal is non-null, even if the difference is 0.
    val couponDiscount = price.discountedTotal?.let { price.total - it }
    if (couponDiscount != null) {
      Spacer(Modifier.height(AppTheme.spacing.small))
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = stringResource(R.string.order_items_coupon_discount_label),
          modifier = Modifier.weight(1f),
          color = AppTheme.colors.textSecondary,
          style = AppTheme.typography.body,
        )
        Text(
          text = stringResource(
            R.string.order_details_discount_price,
            CheckoutFormatter.getCurrencySymbol(price.currency),
            CheckoutFormatter.formatDouble(couponDiscount),
          ),
          color = AppTheme.colors.discount,
          style = AppTheme.typography.body,
        )
      }
    }

    Spacer(Modifier.height(AppTheme.spacing.large))
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Text(
        text = stringResource(R.string.order_items_total_label),
        modifier = Modifier.weight(1f),
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
      )
      // The undiscounted total is struck through when any discount applies
      val originalTotal = if (price.rawTotal == price.total && price.discountedTotal == null) {
        null
      } else {
        // Tax is added so the struck-through figure compares like with like against the bold
        // total, which also includes tax. For example, rawTotal 20.0 and taxAmount 1.6 give 21.6
        // struck through.
        price.rawTotal + price.taxAmount
      }
      if (originalTotal != null) {
        Text(
          text = stringResource(
            R.string.checkout_price_with_currency,
            CheckoutFormatter.getCurrencySymbol(price.currency),
            CheckoutFormatter.formatDouble(originalTotal),
          ),
          modifier = Modifier.alpha(0.4f),
          color = AppTheme.colors.textPrimary,
          textDecoration = TextDecoration.LineThrough,
        )
      }
      // The bold total prefers discountedTotal and falls back to total, then adds taxAmount.
      // Continuing the example: discountedTotal 15.0 plus tax 1.6 shows 16.6. With no discounts
      // and no coupon this equals rawTotal plus tax, and no struck-through value is shown.
      Text(
        text = stringResource(
          R.string.order_details_price_with_currency,
          CheckoutFormatter.getCurrencySymbol(price.currency),
          CheckoutFormatter.formatDouble((price.discountedTotal ?: price.total) + price.taxAmount),
        ),
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
      )
    }

    Spacer(Modifier.height(AppTheme.spacing.small))
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The taxes-included note is appended in the smaller caption font size only when taxAmount
      // is above 0.0. A zero or negative tax leaves just the plain label.
      val prepaidLabel = buildAnnotatedString {
        append(stringResource(R.string.order_items_prepaid_label))
        if (price.taxAmount > 0.0) {
          withStyle(SpanStyle(fontSize = AppTheme.typography.caption.fontSize)) {
            append(" ")
            append(stringResource(R.string.order_items_taxes_included))
          }
        }
      }
      Text(
        text = prepaidLabel,
        modifier = Modifier.weight(1f),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body,
      )
      // prepaidTotal is shown as stored on price and is not derived from the rows above.
      Text(
        text = stringResource(
          R.string.order_details_price_with_currency,
          CheckoutFormatter.getCurrencySymbol(price.currency),
          CheckoutFormatter.formatDouble(price.prepaidTotal),
        ),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.body,
      )
    }

    Spacer(Modifier.height(AppTheme.spacing.small))
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // Same pattern as the prepaid label, but with the in-store tax suffix string. It is added
      // only when taxAmount is above 0.0.
      val dueInStoreLabel = buildAnnotatedString {
        append(stringResource(R.string.order_items_due_in_store_label))
        if (price.taxAmount > 0.0) {
          withStyle(SpanStyle(fontSize = AppTheme.typography.caption.fontSize)) {
            append(" ")
            append(stringResource(R.string.order_items_due_in_store_taxes_suffix))
          }
        }
      }
      Text(
        text = dueInStoreLabel,
        modifier = Modifier.weight(1f),
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = AppTheme.typography.body,
      )
      // remainingTotal is likewise read straight from price. This footer does no arithmetic
      // linking it to the bold total or the prepaid amount.
      Text(
        text = stringResource(
          R.string.order_details_price_with_currency,
          CheckoutFormatter.getCurrencySymbol(price.currency),
          CheckoutFormatter.formatDouble(price.remainingTotal),
        ),
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = AppTheme.typography.body,
      )
    }

    Spacer(Modifier.height(AppTheme.spacing.large))
    // The whole details object goes into the event, so the handler gets every item to reorder. The
    // button label is pluralised by the same totalQuantity used in the item-count row.
    PrimaryButton(
      onClick = { onEvent(OrderDetailsEvent.OnReorderSelected(details)) },
      modifier = Modifier.fillMaxWidth(),
      text = pluralStringResource(
        R.plurals.order_details_reorder,
        details.totalQuantity(),
        details.totalQuantity(),
      ),
    )
  }
}

// Skeleton shown while the order details are loading
@Composable
fun OrderDetailsPlaceholder() {
  // The outer Column fills the screen. The LazyColumn's weight(1f) lets the list area take all
  // height above the footer skeleton, which keeps the bottom block pinned to the screen's lower
  // edge.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(LocalAppColors.current.background, RectangleShape),
  ) {
    // Scrolling is turned off because the list holds only fixed skeleton content. Its padding and
    // spacing use the same dimension locals as the footer block below.
    LazyColumn(
      modifier = Modifier
        .weight(1f)
        .padding(horizontal = LocalAppDimensions.current.screenPadding),
      contentPadding = PaddingValues(vertical = LocalAppDimensions.current.screenPadding),
      verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.itemSpacing),
      userScrollEnabled = false,
    ) {
      // One 64 dp rounded bar stands in for the item list. Its height matches the image size in
      // OrderDetailsItemCard.
      item {
        Box(
          Modifier
            .fillMaxWidth()
            .height(64.dp)
            .clip(RoundedCornerShape(8.dp))
            .shimmerEffect()
        )
      }
    }
    // This block mirrors the footer: two label-and-amount rows, extra spacing, then a 48 dp bar in
    // place of the reorder button.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(LocalAppDimensions.current.screenPadding),
      verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.spacing),
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        // fillMaxWidth takes a fraction of the row's available width here. SpaceBetween then
        // places the 30% label bar at the start and the 20% amount bar at the end, like the
        // footer's label and price texts.
        Box(
          Modifier
            .fillMaxWidth(0.3f)
            .height(20.dp)
            .clip(RoundedCornerShape(4.dp))
            .shimmerEffect()
        )
        Box(
          Modifier
            .fillMaxWidth(0.2f)
            .height(20.dp)
            .clip(RoundedCornerShape(4.dp))
            .shimmerEffect()
        )
      }
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
      ) {
        // The second label bar is wider (40%) than the first, so the two skeleton rows differ.
        Box(
          Modifier
            .fillMaxWidth(0.4f)
            .height(20.dp)
            .clip(RoundedCornerShape(4.dp))
            .shimmerEffect()
        )
        Box(
          Modifier
            .fillMaxWidth(0.2f)
            .height(20.dp)
            .clip(RoundedCornerShape(4.dp))
            .shimmerEffect()
        )
      }
      Spacer(Modifier.height(LocalAppDimensions.current.spacing))
      // The full-width 48 dp bar with 8 dp corners has the shape of the PrimaryButton that appears
      // once details load.
      Box(
        Modifier
          .fillMaxWidth()
          .height(48.dp)
          .clip(RoundedCornerShape(8.dp))
          .shimmerEffect()
      )
    }
  }
}
