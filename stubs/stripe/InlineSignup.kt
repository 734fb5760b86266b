// Stand-in for the Stripe Android SDK's Link inline sign-up state (not served): Link is never offered here.
package com.stripe.android.link.ui.inline

class InlineSignupViewState(val isExpanded: Boolean = false)
