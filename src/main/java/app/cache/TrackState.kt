/*
 * Tracking action holding a state value and the parameters dispatched with it.
 */
package app.cache

data class TrackState(
    val state: Any,
    val params: Map<String, Any?>
) : TrackAction()
