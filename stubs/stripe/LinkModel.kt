// Stand-in for the Stripe Android SDK's Link account, resolvable strings and wallet payment details (not served), as
// the Link verification lambdas name them. No Link account ever exists here.
package com.stripe.android.link.model

class LinkAccount(val email: String)
