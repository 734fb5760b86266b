// Stand-in for the Stripe Android SDK's resolvable string (not served): a message the Stripe screens show.
package com.stripe.android.core.strings

data class ResolvableString(val value: String)
