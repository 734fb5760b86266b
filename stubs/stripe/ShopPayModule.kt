// Stand-in for the Stripe Android SDK's Shop Pay dependency module (not served), as com.stripe.android.shoppay.di.a_2
// calls its two providers.
package com.stripe.android.shoppay.di

import com.stripe.android.shoppay.ShopPayArgs

class ShopPayModule {
    companion object Companion {
        fun a(args: ShopPayArgs): String? = args.publishableKey
        fun b(args: ShopPayArgs): String? = args.checkoutUrl
    }
}
