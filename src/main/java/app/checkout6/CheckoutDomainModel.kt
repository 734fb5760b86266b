/*
 * Checkout request: a mutable item list, an optional coupon code and a store id.
 */
package app.checkout6

import java.util.ArrayList

data class CheckoutDomainModel(
    val items: ArrayList<CheckoutItemDomainModel>,
    val coupon: String?,
    val storeId: String,
)
