// Stand-in for the Stripe Android SDK's embedded payment element form and manage navigation (not served), as
// com.stripe.android.paymentelement.embedded.b_2 calls them. The embedded element is never shown.
package com.stripe.android.paymentelement.embedded

/** Whether the embedded form offers Link (b_2 kind 0): never here. */
object EmbeddedFormHelperFactory {
    @JvmStatic fun a(linkEnabled: Boolean?): Any = false
}
