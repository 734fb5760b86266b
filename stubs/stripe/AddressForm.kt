// Stand-in for the Stripe Android SDK's address form controller (not served), as
// com.stripe.android.paymentelement.embedded.b_2 calls it: the form's fields and their values as given.
package com.stripe.android.paymentsheet.addresselement

object AddressFormController {
    @JvmStatic fun a(fields: List<*>): Any = fields
    @JvmStatic fun c(values: Map<*, *>): Any = values
    @JvmStatic fun d(fields: List<*>): Any = fields.size
}
