package app.orders.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The order details placeholder's fill while the order loads (OrderDetailsPlaceholder's boxes and rows). */
fun Modifier.shimmerEffect(): Modifier = background(Color.LightGray.copy(alpha = 0.5f))
