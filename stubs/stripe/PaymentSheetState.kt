// Stand-ins for the Stripe Android SDK's payment sheet state, navigation and view model types (not served), as
// com.stripe.android.link.ui.verification.VerificationStateLambda names them. No payment sheet is ever shown.
package com.stripe.android.paymentsheet.state

class WalletsState

class WalletsProcessingState

/** The customer's saved payment methods (none are ever saved here). */
class CustomerState(val paymentMethods: List<*> = emptyList<Any>())
