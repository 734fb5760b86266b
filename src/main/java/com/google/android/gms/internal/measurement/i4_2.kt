package com.google.android.gms.internal.measurement

import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * `i4_2.I(modifier, enabled, onClick)`: a payment entry of the card form's list (`checkout/PaymentItemContent.kt`),
 * merged app code under a Play services name whose body no file holds: an outlined button, enabled as the form says,
 * that runs [onClick].
 */
object i4_2 {
    @JvmStatic
    @Composable
    fun I(modifier: Modifier = Modifier, enabled: Boolean, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) {}
    }
}
