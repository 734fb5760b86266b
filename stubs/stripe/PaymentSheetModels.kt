// Stand-in for the Stripe Android SDK's payment sheet models (not served), as the customer sheet lambdas name them:
// a supported payment method, a saved one, and the values of a filled form. None is ever offered or saved here.
package com.stripe.android.paymentsheet

class DisplayableSavedPaymentMethod(val displayName: String)
