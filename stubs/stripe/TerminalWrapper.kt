// Stand-in for the Stripe Android SDK's Terminal wrapper for tap to add (not served), as
// DefaultTerminalWrapper_Factory builds it: no card reader is ever available.
package com.stripe.android.common.taptoadd

class DefaultTerminalWrapper {
    fun isAvailable() = false
}
