/*
 * Current step count paired with an optional total.
 */
package app.flow7

data class Progression(
    val current: Int,
    val total: Int?
)
