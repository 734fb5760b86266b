package callbacks

import android.os.SystemClock
import app.analytics3.AnalyticsEventLogger
import crosssell.CrossSellItem
import photoselection.PhotoSelectionAction
import photoselection.PhotoSelectionArgs

/**
 * ScreenHelpersKt's no-argument callbacks, by kind:
 * - 3 (last click time, action) = `rememberDebouncedAction`: the action runs unless it ran less than 500 ms before.
 * - 23 (tracker, args) = the product selector's start: the screen is tracked with the product and where it opened.
 * - 24 (onAction, state) = the product selector sheet's dismissal: onAction gets [PhotoSelectionAction.Dismissed].
 * - 26 (item, onInfo) = a cross-sell card's price row: onInfo gets the item.
 */
@Suppress("UNCHECKED_CAST")
class CallbackLambda(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val last = first as kotlin.jvm.internal.Ref.LongRef
                val now = SystemClock.elapsedRealtime()
                if (last.element == 0L || now - last.element >= 500L) {
                    last.element = now
                    (second as () -> Unit)()
                }
            }
            23 -> (second as PhotoSelectionArgs).let {
                (first as AnalyticsEventLogger).trackScreenEnter("gallery_productSelector", it.productId, it.origin)
            }
            24 -> (first as (Any?) -> Unit)(PhotoSelectionAction.Dismissed)
            26 -> (second as (Any?) -> Unit)(first as CrossSellItem)
        }
    }
}
