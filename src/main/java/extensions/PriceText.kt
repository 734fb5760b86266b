package extensions

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import java.util.Locale

/**
 * A price as the cross-sell cards show it: "$4.99", or with a promotional price the old price struck through before
 * the new one ("$4.99 $3.99"). USD shows as "$", any other currency by its code.
 */
fun buildPriceText(price: Double, promoPrice: Double?, currency: String, composer: Composer): AnnotatedString {
    val symbol = if (currency == "USD") "$" else "$currency "
    fun format(amount: Double) = symbol + String.format(Locale.US, "%.2f", amount)
    return buildAnnotatedString {
        if (promoPrice == null) {
            append(format(price))
        } else {
            withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) { append(format(price)) }
            append(" ")
            append(format(promoPrice))
        }
    }
}
