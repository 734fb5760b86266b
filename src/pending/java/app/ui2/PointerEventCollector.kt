/*
 * Runs pointer input loops over the receiver: kind picks the loop and label receives the results.
 * Kinds 0 and 1 await events in the Initial pass without end, passing each event's MotionEvent
 * when present, or whether the event is not yet handled; they stop only when awaiting throws, such
 * as on cancellation. Any other kind marks one sample handled, reports its position as a
 * PointerEvent, then awaits one change in the Main pass and marks it handled.
 */
package app.ui2

import app.events.GeometryUtils
import app.gestures.PointerDragHandler
import app.geometry.PointerEvent
import com.bumptech.glide.d_2

/**
 * Pointer input handler whose behaviour is selected by [kind].
 */
class PointerEventCollector(
    val kind: Int,
    val label: Function1<Any?,Unit>,
) : suspend (CartCallback) -> Unit {

    override suspend fun invoke(receiver: CartCallback)
    {
        when(kind){
            0-> {
                while (true) {
                    val event = (receiver as PointerAwaitScope).awaitEvent(HomeItem.Initial)
                    val motionEvent = event.motionEvent()
                    if (motionEvent != null) {
                        label.invoke(motionEvent)
                    }
                }
            }
            1 -> {
                while (true) {
                    val event = (receiver as PointerAwaitScope).awaitEvent(HomeItem.Initial)
                    label.invoke(!GeometryUtils.isHandled(event as PointerEventFrame))
                }
            }
            else -> {

                val down = d_2.g(receiver) as PointerSample
                down.markHandled()
                label.invoke(PointerEvent(down.position))

                val event = PointerDragHandler.awaitNextChange(receiver, HomeItem.Main) as PointerSample?
                event?.markHandled()

            }
        }
    }

}
