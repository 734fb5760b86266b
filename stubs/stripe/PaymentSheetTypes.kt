// Stand-ins for the Stripe Android SDK's payment sheet types (not served) that the first-commit com/stripe lambdas
// name; none is ever built here.
@file:Suppress("unused")

package com.stripe.android.paymentsheet.model

class MandateText(val text: String)

/** The payment sheet's view state: whether it is processing. */
class PaymentSheetViewState(val isProcessing: Boolean = false)
