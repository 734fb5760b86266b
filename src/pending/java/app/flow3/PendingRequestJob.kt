/*
 * Runs one of two suspendable jobs, picked by which constructor built it, and keeps their inputs
 * in shared untyped fields. The press job starts a press-start task in parallel and waits for the
 * gesture to end. It then emits a released or cancelled interaction for the stored press and
 * clears the press from the session state. The scroll job marks the queue as animating and runs a
 * scroll step at default priority. Afterwards it resumes the waiting requests on success, or
 * cancels them with the cause, and always resets the queue's flags.
 */
package app.flow3

import foundation.MutationPriority
import foundation.PressStartTask
import androidx.compose.foundation.gestures.PressGestureScope
import gestures.RequestQueue
import gestures.ScrollAnimation
import gestures.ScrollSpec
import gestures.ScrollStep
import androidx.compose.foundation.interaction.MutableInteractionSource
import interaction.MutableInteractionChannel
import interaction.PressCancelled
import interaction.PressReleased
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * The meaning of each field depends on the variant. For a press they hold the gesture scope, the
 * session state, the interaction source and the packed press position. For a scroll they hold the
 * queue, the animation, the spec and the delta.
 */
class PendingRequestJob private constructor(
    private val variant: Int,
    private val subject: Any,
    private val partner: Any,
    private val handler: Any,
    private val packedValue: Long,
) : suspend CoroutineScope.() -> Unit {

    constructor(pressScope: PressGestureScope, state: SessionState, pressPosition: Long, interactions: MutableInteractionSource) :
        this(0, pressScope, state, interactions, pressPosition)

    constructor(queue: RequestQueue, animation: ScrollAnimation, spec: ScrollSpec, delta: Long) :
        this(1, queue, animation, spec, delta)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // Only the press constructor sets variant 0, so every other value runs the animation.
            0 -> handlePress(scope)
            else -> runAnimation(scope)
        }
    }

    private suspend fun handlePress(scope: CoroutineScope) {
        val state = partner as SessionState
        // Launched as a child so that it runs alongside the release wait below rather than before
        // it.
        scope.launch(block = PressStartTask(state, packedValue, handler as MutableInteractionSource, null, 3))
        // True when the pointer was released, false when the press was cancelled.
        val resultFlag = (subject as PressGestureScope).tryAwaitRelease()
        val value = state.pressInteraction
        if (value != null) {
            val next = if (resultFlag) PressReleased(value) else PressCancelled(value)
            (handler as MutableInteractionChannel).emit(next)
        }
        // Cleared even when nothing was emitted, so the next press starts from null.
        state.pressInteraction = null
    }

    private suspend fun runAnimation(scope: CoroutineScope) {
        val queue = subject as RequestQueue
        val window = queue.requests
        val job = scope.coroutineContext.job
        // Stays null on normal completion, so cancelAll in the finally block gets a cause only
        // after a cancellation.
        var cause: CancellationException? = null
        try {
            queue.isAnimating = true
            queue.scroller.scroll(
                MutationPriority.Default,
                ScrollStep(partner as ScrollAnimation, queue, handler as ScrollSpec, packedValue, job, null)
            )
            // Reached only if the scroll returned normally.
            window.resumeAll()
        } catch (ex: CancellationException) {
            cause = ex
            throw ex
        } finally {
            queue.isAnimating = false
            window.cancelAll(cause)
            queue.trackingFocus = false
        }
    }
}
