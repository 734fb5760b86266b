/*
 * Dispatches a one-argument callback by caseIndex. Most cases cast the argument to an expected
 * type and write it into the shared MutableState, while a few read the state and call a function
 * or check that it holds. The caller must pair each caseIndex with the argument type and state
 * content that its branch casts to. A mismatch throws ClassCastException, and a null state throws
 * NullPointerException in every branch except 12. Case 3 returns a Float, case 6 returns a
 * Boolean, and every other case returns Unit.
 */
package app.ui

import android.view.MotionEvent
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import app.ui.scaffold.FinishAction
import app.ui.scaffold.HelpAction
import app.ui.scaffold.OpenRefundAction
import app.result.SwitchLambda
import listcontent.ItemLambda
import app.debugmenu.ItemKeyFactory
import app.store.model.AvailableStoreDomainModel
import text.SubstitutionState
import api.catalog.ListItemKey
import validation.InputFormat

class StateUpdater(
    val state: MutableState<Any?>?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                state!!.value = false
                return Unit
            }
            1 -> {
                state!!.value = false
                return Unit
            }
            2 -> {
                state!!.value = p1 as WebView
                return Unit
            }
            3 -> {
                // Treats the stored value as a Float-to-Number function, applies it to the
                // argument and narrows the result back to Float.
                return (state!!.value as (Float) -> Number).invoke(p1 as Float).toFloat()
            }
            4 -> {
                // MotionEvent action 0 is ACTION_DOWN and 1 is ACTION_UP, so pressing clears the
                // flag and releasing sets it; moves and other actions leave it as it was.
                val action = (p1 as MotionEvent).action
                if (action == 0) {
                    state!!.value = false
                } else if (action == 1) {
                    state!!.value = true
                }
                return Unit
            }
            5 -> {
                state!!.value = p1 as String
                return Unit
            }
            6 -> {
                val text = p1 as String
                val value = state!!.value as InputFormat
                // Accepts the text only when its length is one of the stored format's allowed
                // lengths, e.g. with 5 and 9 allowed, "12345" passes and "123456" fails.
                return value.allowedLengths.contains(text.length)
            }
            7 -> {
                // Adds one lazy item per element of the list held in state, with the key and
                // content type computed from that list and each item's content rendered by index.
                val scope = p1 as LazyListScope
                val lazyList = state!!.value as List<Any?>
                val keyFactory = ListItemKey(24)
                val size = lazyList.size
                val keyGenerator = SwitchLambda(9, keyFactory, lazyList)
                val itemKeyFactory = ItemKeyFactory(9, lazyList)
                val itemContentRenderer = ItemLambda(0, lazyList)
                // Wraps the item renderer as a composable lambda so the lazy list can call it as
                // each item's body.
                val wrappedContent = composableLambdaInstance(802480018, true, itemContentRenderer)

                scope.items(
                    size,
                    keyGenerator,
                    itemKeyFactory,
                    wrappedContent as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            8 -> {
                // Stores the chosen store paired with false.
                state!!.value = Pair(p1 as AvailableStoreDomainModel, false)
                return Unit
            }
            9 -> {
                state!!.value = p1 as String
                return Unit
            }
            10 -> {
                state!!.value = p1 as LayoutCoordinates
                return Unit
            }
            11 -> {
                val substitution = p1 as SubstitutionState
                // Stores the substituted text while the substitution is shown, otherwise the
                // original text.
                state!!.value = if (substitution.showSubstitution) substitution.substitution else substitution.original
                return Unit
            }
            12 -> {
                // This is the only branch with a safe call, so a null state drops the list instead
                // of throwing.
                state?.value = p1 as List<*>
                return Unit
            }
            13 -> {
                (state!!.value as (Any?) -> Any?).invoke(p1)
                return Unit
            }
            14 -> {
                state!!.value = p1 as String
                return Unit
            }
            15 -> {
                state!!.value = p1 as String
                return Unit
            }
            16 -> {
                state!!.value = p1 as LayoutCoordinates
                return Unit
            }
            17 -> {
                state!!.value = p1 as LayoutCoordinates
                return Unit
            }
            18 -> {
                // FinishAction clears the flag, OpenRefundAction changes nothing here, and any
                // other HelpAction throws.
                when (p1 as HelpAction) {
                    FinishAction -> state!!.value = false
                    OpenRefundAction -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            19 -> {
                state!!.value = p1 as Function0<*>
                return Unit
            }
            else -> {
                // Any caseIndex not listed above, negative values included, is treated as a
                // layout-coordinates update.
                state!!.value = p1 as LayoutCoordinates
                return Unit
            }
        }
    }
}
