package app.util

import android.os.SystemClock
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import cart2.getUnitPriceForQuantity
import com.quarera.core.model.product.ProductDomainModel
import com.quarera.core.model.product.ProductsDomainModel
import extensions.findProductById
import java.util.Locale

/** The helpers that the cart screen (`app.actions2.CartComposablesKt`) imports, written from its calls. */

fun ProductsDomainModel.findProduct(id: String): ProductDomainModel? = findProductById(id)

/** The unit price of product [id] for [quantity] prints (its tier's), 0.0 when the product is unknown. */
fun ProductsDomainModel.unitPriceFor(id: String, quantity: Int): Double =
    findProductById(id)?.let { getUnitPriceForQuantity(it, quantity) } ?: 0.0

/** [price] with two decimals after its currency symbol (`$1.17`). */
fun formatPrice(price: Double, currency: String): String = currency + String.format(Locale.US, "%.2f", price)

/** The grey block that stands for content still loading. */
fun Modifier.shimmer(shape: Shape): Modifier = background(Color.LightGray.copy(alpha = 0.5f), shape)

/** A tap action that ignores taps coming within [intervalMs] of the last one it ran. */
class SingleClickHandler(private val onClick: () -> Unit, private val intervalMs: Long = 500L) {
    private var lastClick = 0L

    fun onClick() {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < intervalMs) return
        lastClick = now
        onClick.invoke()
    }
}

@Composable
fun rememberSingleClickHandler(onClick: () -> Unit): SingleClickHandler {
    val current = rememberUpdatedState(onClick)
    return remember { SingleClickHandler({ current.value() }) }
}

fun Modifier.singleClickable(handler: SingleClickHandler): Modifier = clickable { handler.onClick() }
