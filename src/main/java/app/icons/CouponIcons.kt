package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the order recap's coupon button.
 */
object CouponIcons {
    /** Shown on the coupon button once a coupon is entered, in place of the "add" label. */
    fun statusIcon(): ImageVector = Icons.Filled.CheckCircle
}
