@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The cross-sell sheet's hiding step, as `app.crosssell.internal.CrossSellLauncher` launches it (kinds 8, 9 and 10,
 * one per button: close, add, no thanks): hides [sheetState]; the launcher sends the button's action once the hide
 * completes. Written from its call: a suspend lambda (scope, continuation) that `i10.e0_2.z` launches.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class CrossSellBlock(private val sheetState: SheetState, completion: Any?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val hide: suspend () -> Unit = { sheetState.hide() }
        return hide.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}
