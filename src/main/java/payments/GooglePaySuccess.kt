/*
 * Wraps the PaymentData returned by a successful Google Pay request as a PaymentEvent.
 */
package payments

import com.google.android.gms.wallet.PaymentData

data class Success(
    val paymentData: PaymentData
) : PaymentEvent()
