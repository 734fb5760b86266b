/*
 * Renders the checkout payment recap screen from a CheckoutInputModel. The model's price and tax
 * values pass through extension helpers and formatPrice before being displayed. PaymentRecapCard
 * lays out the order summary, the optional taxes row, the amount due in store, the Google Pay and
 * continue buttons, and the HTML terms text, and it reports user actions only through its
 * callbacks. CheckoutPaymentRecapScreen gets the session and the activity-scoped view model from
 * Koin, refreshes the session on resume, and places PaymentRecapContent inside CheckoutScaffold,
 * whose close callback becomes CheckoutAction.Close.
 */
package app.checkout4

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout6.CheckoutInputModel
import app.checkout6.currencySymbol
import app.checkout6.dueInStore
import app.checkout6.formatPrice
import app.checkout6.summaryItems
import app.checkout6.taxes
import app.checkout6.taxesIncluded
import app.checkout6.totalPrice
import app.checkoutviewmodel.CheckoutViewModel
import app.checkoutviewmodel.LocalSnackbarController
import app.components.GooglePayButton
import app.components.PrimaryButton
import app.designsystem.LocalAppColors
import app.designsystem.LocalAppSpacing
import app.pricing.TaxesRow
import app.screen.CheckoutScaffold
import app.screen.OnResume
import app.security.SecurePaymentNotice
import app.session.CheckoutSession
import app.summary.OrderSummary
import app.theme.AppTheme
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.checkout.CheckoutActivity
import org.json.JSONArray
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import y3.*

@Composable
public fun showDueInStore(modifier: Modifier = Modifier, currency: String, amount: String, hasTax: Boolean) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppSpacing.current.small),
        verticalAlignment = i2.d_2.E,
    ) {
        // The caller passes taxesIncluded() as hasTax, so the label wording follows whether taxes
        // are included in the price.
        val label = if (hasTax) {
            stringResource(R.string.checkout_due_in_store_with_taxes_label)
        } else {
            stringResource(R.string.checkout_due_in_store_without_taxes_label)
        }
        // weight(1f) makes the label take all the leftover width, which pushes the amount text to
        // the end of the row.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textSecondary,
        )
        // The amount arrives already formatted, and only the currency code is turned into a symbol
        // here before both fill the price-with-currency template.
        Text(
            text = stringResource(R.string.checkout_price_with_currency, currencySymbol(currency), amount),
            color = LocalAppColors.current.textSecondary,
        )
    }
}

@Composable
public fun PaymentRecapCard(
    modifier: Modifier = Modifier,
    checkoutInfo: CheckoutInputModel,
    allowedPaymentMethods: JSONArray,
    onContinue: () -> Unit,
    onGooglePayClick: () -> Unit,
    onLinkClick: (LinkAnnotation) -> Unit,
) {
    // The shadow is applied before the background and padding, so it follows the card's outer
    // bounds while the padding insets the content inside the card shape.
    Column(
        modifier = modifier
            .shadow(12.dp)
            .background(AppTheme.colors.surface, AppTheme.shapes.card)
            .padding(AppTheme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = i2.d_2.G,
    ) {
        OrderSummary(
            currency = checkoutInfo.currency,
            items = checkoutInfo.summaryItems(),
            total = checkoutInfo.totalPrice(),
            taxesIncluded = checkoutInfo.taxesIncluded(),
        )
        Spacer(Modifier.height(AppTheme.spacing.medium))
        HorizontalDivider(color = AppTheme.colors.divider)
        Spacer(Modifier.height(AppTheme.spacing.medium))
        // Copying taxes into a local value lets the null check smart-cast it. When taxes is null,
        // the whole block is skipped, including the taxes row, the included note and its spacer.
        val taxes = checkoutInfo.taxes
        if (taxes != null) {
            // Taxes are converted to Float before formatPrice, which builds the displayed string.
            // OrderSummary receives the total separately and does not use this value.
            TaxesRow(currency = checkoutInfo.currency, amount = formatPrice(taxes.toFloat()))
            if (checkoutInfo.taxesIncluded()) {
                // The taxes-included note appears only when taxes is non-null and taxesIncluded()
                // is also true.
                Text(
                    text = stringResource(R.string.checkout_taxes_included),
                    color = AppTheme.colors.textSecondary,
                    fontWeight = y3.r_2.B,
                )
            }
            Spacer(Modifier.height(AppTheme.spacing.small))
        }
        // The due-in-store row is always shown, even when there is no taxes block above it.
        showDueInStore(
            currency = checkoutInfo.currency,
            amount = formatPrice(checkoutInfo.dueInStore),
            hasTax = checkoutInfo.taxesIncluded(),
        )
        Spacer(Modifier.height(AppTheme.spacing.large))
        HorizontalDivider(color = AppTheme.colors.divider)
        Spacer(Modifier.height(AppTheme.spacing.medium))
        // The JSONArray is serialized with toString(), so GooglePayButton receives the allowed
        // payment methods as a JSON string rather than the array object.
        GooglePayButton(Modifier.fillMaxWidth(), allowedPaymentMethods.toString(), onGooglePayClick)
        Spacer(Modifier.height(AppTheme.spacing.small))
        PrimaryButton(
            onClick = onContinue,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.checkout_payment_recap_continue),
        )
        SecurePaymentNotice()
        Spacer(Modifier.height(AppTheme.spacing.small))
        // Terms of use / privacy policy text is HTML; its links are forwarded to onLinkClick
        val termsText = AnnotatedString.fromHtml(
            stringResource(R.string.checkout_terms_of_use_and_privacy_policy),
            linkStyles = TextLinkStyles(
                style = SpanStyle(
                    color = Color(0xFF6D7C88),
                    fontSize = 12.sp,
                    fontWeight = y3.r_2.B,
                    fontFamily = FontFamily(Font(R.font.inter)),
                ),
            ),
            linkInteractionListener = { onLinkClick(it) },
        )
        // The base style and the link style share a colour, size and font, so links differ only by
        // the added weight from linkStyles.
        Text(
            text = termsText,
            modifier = Modifier.padding(horizontal = AppTheme.spacing.extraLarge),
            style = TextStyle(
                color = Color(0xFF6D7C88),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.inter)),
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * The unchecked as-cast throws if the hosting activity is not a CheckoutActivity. Scoping the view
 * model to that activity gives every request for this view model type within it the same instance.
 */
@Composable
public fun CheckoutPaymentRecapScreen(
    modifier: Modifier = Modifier,
    session: CheckoutSession = koinInject(),
    viewModel: CheckoutViewModel = koinViewModel(viewModelStoreOwner = LocalActivity.current as CheckoutActivity),
    onAction: (CheckoutAction) -> Unit,
) {
    // session.refresh is passed as the OnResume callback, so the session is reloaded whenever that
    // resume hook fires.
    OnResume(onResume = { session.refresh() })
    val snackbarController = LocalSnackbarController.current
    CheckoutScaffold(
        viewModel,
        snackbarController,
        { onAction(CheckoutAction.Close) },
    ) {
        // The scaffold's content slot receives the same view model and snackbar controller that
        // were handed to the scaffold itself.
        PaymentRecapContent(viewModel, onAction, modifier, snackbarController)
    }
}
