package listeners

/** Told when a touch on the crop view's image starts and ends (events.TouchDown, events.TouchUp). */
interface GestureTouchListener
