package gesturecallbacks

import listeners.GestureTouchListener

/** A [GestureTouchListener] that hands each touch event to [action]. */
class GestureTouchCallback(val action: (Any) -> Unit) : GestureTouchListener
