// Stand-in for the Stripe Android SDK's payment sheet base view model (not served).
package com.stripe.android.paymentsheet.viewmodels

abstract class BaseSheetViewModel
