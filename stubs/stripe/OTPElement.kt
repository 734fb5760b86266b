// Stand-in for the Stripe Android SDK's one-time code field (not served), as the Link verification lambdas name it.
package com.stripe.android.uicore.elements

class OTPElement(val length: Int = 6)
