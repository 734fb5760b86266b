/*
 * Implements, as a SuspendLambda, a coroutine body that either loads designer capabilities (kind
 * 0) or collects the selected photo from the bottom-sheet view model (any other kind). invoke
 * builds a fresh instance through create and starts it with a success Unit result. invokeSuspend
 * is a two-state machine on label: state 0 starts the suspending work and returns
 * COROUTINE_SUSPENDED if it suspends, and the later resume enters state 1, which only rethrows a
 * failed result or finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.designer.callbacks

import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.catalog.customproducts.designer.services
import gallery.RenviLiaStateCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Loads the designer capabilities, or collects the mini gallery state.
 */
class DesignerLoadCoroutine(
    val fragment: DesignerFragment,
    continuation: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Any>) -> Any? {

    /**
     * 0 before the first step, 1 once the suspending call has started; any other value is rejected
     * as a resume before invoke.
     */
    var label = 0

    /**
     * Copies kind into the new instance so it runs the same branch; the value argument is not
     * kept.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> DesignerLoadCoroutine(fragment, completion as Continuation<Any?>, 0)
            else -> DesignerLoadCoroutine(fragment, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any>): Any? {
        // Each call runs on a new instance, so label from an earlier run never carries into this
        // one.
        return (create(p1, p2) as DesignerLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val coroutineSingletons = COROUTINE_SUSPENDED
                // On resume label is 1, and getOrThrow rethrows any failure delivered from the
                // suspended call.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val service = fragment.services().designerCapabilitiesService
                    // label is set before the call starts: if it suspends, the resume re-enters
                    // invokeSuspend and must take the label-1 branch rather than start the work
                    // again.
                    label = 1
                    // The suspend call resumes this continuation when it completes later.
                    if ((service::loadDesign).startCoroutineUninterceptedOrReturn(this) === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                // Reached when the call finished without suspending.
                return Unit
            }
            else -> {
                val coroutineSingletons = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val vm = fragment.renviLiaBottomSheetViewModel
                    val stateFlow = vm.selectedPhoto
                    // collectLatest cancels the collector's work for an older photo when a newer
                    // one arrives.
                    val collector = RenviLiaStateCollector(fragment, null, 26)
                    label = 1
                    // The collection resumes this continuation when it completes later.
                    if ((suspend { stateFlow.collectLatest(collector) })
                            .startCoroutineUninterceptedOrReturn(this) === coroutineSingletons
                    ) {
                        return coroutineSingletons
                    }
                }
                return Unit
            }
        }
    }
}
