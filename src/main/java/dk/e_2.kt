package dk

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The memories carousel's effect (`dk.e_2(pageCountState, pageCount, null)`, launched with pageCount as its key by
 * app.gallery5.MemoriesSection): stores the new item count in the state the carousel's count provider reads.
 */
class e_2(private val countState: MutableIntState, private val count: Int, private val completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        countState.intValue = count
        return Unit
    }
}
