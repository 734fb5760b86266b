// Stand-in for the Stripe Android SDK's redirect resolver (not served), as com.stripe.android.paymentelement.embedded.b_2
// calls it: the address a connection redirects to (its Location header).
package com.stripe.android.payments.core.authentication

import javax.net.ssl.HttpsURLConnection

object RealRedirectResolver {
    @JvmStatic fun a(connection: HttpsURLConnection): Any? = connection.getHeaderField("Location")
}
