// Stand-in for the Stripe Android SDK's Shop Pay module (not served), as com.stripe.android.shoppay.di.a_2 calls it:
// Shop Pay is never offered here, so its arguments give no publishable key and no checkout address.
package com.stripe.android.shoppay

class ShopPayArgs(val publishableKey: String?, val checkoutUrl: String?)
