/*
 * Maps a list position to the content of one payment entry: position 0 gets 4 dp of top padding
 * and every other position none. Both branches use the same total check, where a null total counts
 * as 0, and both have empty click handlers.
 */
package checkout

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.i4_2
import app.checkout6.CheckoutInputModel

// Item content of the payment list; the entry is enabled only when the total is above 3
fun paymentItemContent(pPosition: Int, pPrice: CheckoutInputModel): @Composable LazyItemScope.() -> Unit = {
    when (pPosition) {
        0 -> {
            // The comparison is strict: a total of 3.0 leaves the entry disabled, and 3.01 enables
            // it.
            i4_2.I(
                modifier = Modifier.padding(top = 4.dp),
                enabled = (pPrice.total ?: 0f) > 3f,
                onClick = {},
            )
        }
        else -> {
            i4_2.I(
                enabled = (pPrice.total ?: 0f) > 3f,
                onClick = {},
            )
        }
    }
}
