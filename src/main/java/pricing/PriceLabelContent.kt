/*
 * Lays out one priced item row in Compose: a square slot on the left, and beside it a title, the
 * price, an optional struck-through second price and a quantity stepper. The layout holds no state
 * of its own; it only reads the values and callbacks passed to the constructor. Content is an
 * extension on BoxWithConstraintsScope, so it must be called inside a BoxWithConstraints, whose
 * maxWidth sets the slot size.
 */
package pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.quarera.pelredor.cvs.R
import app.ui.compose2.ComposeComponents
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.LocalSpacing
import y3.B

/**
 * Each price pair holds the amount first and the currency text second; onAction and
 * onSecondaryAction become the stepper's increase and decrease actions.
 */
class PriceLabelContent (
    private val textStyle: @Composable () -> Unit,
    private val text: String,
    private val onAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val count: Int,
    private val price: Pair<Double, String>,
    private val discountedPrice: Pair<Double, String>?,


    ) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // The slot takes 35% of the available width, so a maxWidth of 300 dp gives a 105 dp
        // square.
        val imageSize = maxWidth * 0.35f
        // Sizing the row to its minimum intrinsic height bounds it, so the column's fillMaxHeight
        // stretches to the row's height rather than to the parent's maximum height.
        Row (
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.large),
        ){
            Box (
                modifier = Modifier.size(imageSize),
            ){
                textStyle()
            }
            Column (
                modifier = Modifier.fillMaxHeight().weight(1f),
                verticalArrangement = j0.h_2.f,
            ){
                // Long titles are cut to two lines with an ellipsis, which keeps the price row in
                // view.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    fontWeight = y3.r_2.B,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(LocalSpacing.current.medium),
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    Column (
                        modifier = Modifier.weight(1f),
                    ){
                        // The format arguments are passed currency first and amount second, the
                        // reverse of the pair's order, so the price (4.5, "USD") is passed as
                        // "USD", 4.5.
                        Text(
                            text = stringResource(R.string.price_with_currency, price.second, price.first),
                            color = LocalAppColors.current.primaryText,
                        )
                        // The second price is only shown when it differs from the current one
                        discountedPrice?.let { (amount, currency) ->
                            if (amount != price.first) {
                                // The check compares Doubles exactly: a discounted 9.99 against a
                                // price of 9.99 hides this line, while 10.0 shows it.
                                Text(
                                    text = stringResource(R.string.price_with_currency, currency, amount),
                                    color = LocalAppColors.current.primaryText,
                                    textDecoration = TextDecoration.LineThrough,
                                    style = LocalAppTypography.current.caption,
                                )
                            }
                        }
                    }

                    // isLoading is fixed at false, so this row never puts the stepper into a
                    // loading state.
                    ComposeComponents.QuantityStepper(
                        increaseAction = onAction,
                        decreaseAction = onSecondaryAction,
                        quantity = count,
                        isLoading = false
                    )
                }
            }
        }
    }
}
