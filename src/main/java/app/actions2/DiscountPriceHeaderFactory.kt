/*
 * Works as a function object that either creates or refreshes a DiscountPriceHeader. Both paths
 * hand the header, together with every constructor value, to updateDiscountHeader.
 */
package app.actions2

import android.content.Context
import app.analytics3.AnalyticsEventLogger
import app.cart.CartItem
import app.cart.DropProgress
import app.cart3.CartManager
import app.coroutines2.FeatureFlags

class DiscountPriceHeaderFactory(
    val tracker: FeatureFlags,
    val session: CartManager,
    val repository: AnalyticsEventLogger,
    val priceDrops: List<CartItem>,
    val addMoreAction: () -> Unit,
    val callback: (DropProgress?) -> Unit,
    val mode: Int
) : (Any?) -> Any? {

    /**
     * Mode 0 expects a Context and returns the new header. Any other mode expects an existing
     * header and returns Unit. Any other argument type throws ClassCastException.
     */
    override fun invoke(dependency: Any?): Any? {
        return when (mode) {
            0 -> {
                val context = dependency as Context
                val view = DiscountPriceHeader(context)
                updateDiscountHeader(
                    tracker, session, repository, priceDrops, view, addMoreAction, callback
                )
                view
            }

            else -> {
                val view = dependency as DiscountPriceHeader
                updateDiscountHeader(
                    tracker, session, repository, priceDrops, view, addMoreAction, callback
                )
                Unit
            }
        }
    }
}
