/*
 * Supplies the row content for the coupon button, choosing one of three faces from two flags that
 * are fixed at construction.
 */
package app.checkout3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.icons.CouponIcons
import com.quarera.pelredor.cvs.R

class CouponButtonSlot(
    private val showSpinner: Boolean,
    private val showField: Boolean
) {
    /**
     * The lambda is built once per instance, so a change in either flag needs a new
     * CouponButtonSlot. The spinner wins when both flags are set, and with neither set the label
     * text from R.string.coupon_add is shown.
     */
    val content: @Composable RowScope.() -> Unit = {
        when {
            showSpinner ->  {
                Box(modifier = Modifier.size(24.dp)) {
                    CircularProgressIndicator(
                        modifier = Modifier.fillMaxSize(),
                        color = Color.White,
                        strokeWidth = 2.dp,
                        trackColor = Color.White.copy(alpha = 0.3f)
                    )
                }
            }
            // statusIcon is called twice, once for the drawn image and once for the name used as
            // its content description.
            showField -> Image(
                imageVector = CouponIcons.statusIcon(),
                contentDescription = CouponIcons.statusIcon().name,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
            else -> {
                Text(
                    text = com.bumptech.glide.e_2.P(currentComposer, R.string.coupon_add),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
