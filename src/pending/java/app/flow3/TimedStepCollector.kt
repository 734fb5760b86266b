/*
 * Handles each press by running the press variant of PendingRequestJob inside a child
 * coroutineScope, which returns only after release or cancellation. With no interaction source,
 * the press is ignored.
 */
package app.flow3

import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.coroutineScope

class TimedStepCollector(
    private val listener: MutableInteractionSource?,
    private val owner: SessionState,
) : suspend PressGestureScope.(Offset) -> Unit {

    override suspend fun invoke(sender: PressGestureScope, position: Offset) {
        val step = listener
        if (step != null) {
            // The Offset is passed as its packed Long.
            coroutineScope(PendingRequestJob(sender, owner, position.packedValue, step))
        }
    }
}
