/*
 * Forwards a two-argument call to a one-argument function, casting both arguments by kind; kinds 1
 * and 2 first pack them into a survey submission.
 */
package pelredor.lambdas

import app.cart.CartItem
import app.cropper.BoostSatisfactionSurveySubmit
import app.cropper.BoostSurveySubmit
import callbacks.BiCallback

/** Two-argument callback adapter; [kind] selects how the arguments are forwarded to [callback]. */
class ActionAdapter(val callback: Function1<Any?, Any?>, val kind: Int) : BiCallback {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            0 -> {
                val item = p1 as CartItem
                // Kind 0 only checks that the second argument is an Int and then drops it. Kind 0
                // is the only branch that returns the callback's result, cast to ItemResult.
                p2 as Int
                callback.invoke(item) as ItemResult
            }
            1 -> {
                val rating = p1 as Int
                val freeText = p2 as String
                callback.invoke(BoostSatisfactionSurveySubmit(rating, freeText))
                Unit
            }
            2 -> {
                val reason = p1 as String
                val freeText = p2 as String
                callback.invoke(BoostSurveySubmit(reason, freeText))
                Unit
            }
            else -> {
                p2 as Unit
                callback.invoke(p1)
                Unit
            }
        }
}
