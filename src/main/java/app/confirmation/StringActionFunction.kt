/*
 * Adapts a string callback to the navigator's getProductName; both kinds make that call and return
 * its result.
 */
package app.confirmation

import app.checkout.ui.CheckoutCustomerInfoViewModel

class StringActionFunction(private val navigator: CheckoutCustomerInfoViewModel, private val kind: Int) : Function1<String, Any?> {
    override fun invoke(productName: String): Any? {
        return when (kind) {
            0 -> navigator.getProductName(productName)
            else -> navigator.getProductName(productName)
        }
    }
}
