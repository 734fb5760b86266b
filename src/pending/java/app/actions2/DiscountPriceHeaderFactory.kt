package app.actions2

import android.content.Context
import app.analytics3.AttributionEvents
import app.cart3.CartManager
import app.coroutines2.FeatureFlags

/**
 * Mode 0 builds a new header from a Context and returns it. Any other mode reconfigures an
 * existing header and returns Unit.
 */
class DiscountPriceHeaderFactory(
    val tracker: FeatureFlags,
    val session: CartManager,
    val repository: AttributionEvents,
    val priceDrops: List<Pair<Int, String>>,
    val addMoreAction: () -> Unit,
    val callback: (() -> Unit) -> Unit,
    val mode: Int
) : (Any?) -> Any? {

    override fun invoke(dependency: Any?): Any? {
        return when (mode) {
            0 -> {
                // A dependency of the wrong type throws ClassCastException here.
                val context = dependency as Context
                val view = DiscountPriceHeader(context)
                updatePriceHeader(
                    tracker, session, repository, priceDrops, view, addMoreAction, callback
                )
                view
            }

            else -> {
                val view = dependency as DiscountPriceHeader
                updatePriceHeader(
                    tracker, session, repository, priceDrops, view, addMoreAction, callback
                )
                Unit
            }
        }
    }
}
