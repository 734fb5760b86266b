// Stand-in for the Stripe Android SDK's embedded form confirmation registrar (not served), as
// DefaultFormActivityConfirmationHandlerRegistrar_Factory builds it: it only holds its handler.
package com.stripe.android.paymentelement.embedded.form

import com.stripe.android.paymentelement.confirmation.ConfirmationHandler

class DefaultFormActivityConfirmationHandlerRegistrar(val confirmationHandler: ConfirmationHandler)
