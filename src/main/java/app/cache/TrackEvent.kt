/*
 * Tracking action carrying an event with separate scope and global parameter maps.
 */
package app.cache

data class TrackEvent(
    val event: Any,
    val scopeParams: Map<String, Any?>,
    val globalParams: Map<String, Any?>
) : TrackAction()
