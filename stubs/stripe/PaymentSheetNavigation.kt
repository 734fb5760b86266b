// Stand-in for the Stripe Android SDK's payment sheet screen (navigation) type (not served).
package com.stripe.android.paymentsheet.navigation

interface PaymentSheetScreen
