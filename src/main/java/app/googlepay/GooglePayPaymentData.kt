package app.googlepay

/**
 * Google Pay's answer to a payment data request, as its JSON ([com.google.android.gms.wallet.PaymentData.toJson]).
 */
data class GooglePayPaymentData(val json: String)
