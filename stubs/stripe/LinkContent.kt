// Stand-in for the Stripe Android SDK's Link screens (not served), as the merged lambdas and the checkout's nav graph
// call them: Link is never offered, so its graph adds no destination and its composables draw nothing.
package com.stripe.android.link

/** Link's screens; only the card update's billing details flow is named by the callers. */
sealed class LinkScreen(val route: String) {
    class UpdateCard : LinkScreen("UpdateCard") {
        class BillingDetailsUpdateFlow
    }
}
