package events

/** A receiver of UI events; DispatchingAction kind 3 sends it [TriggerEvent]. */
fun interface EventReceiver {
    fun onEvent(event: Any)
}

object TriggerEvent

/** A list of events whose size DispatchingAction kind 8 reads. */
class EventListState(val items: List<Any?>)
