/*
 * Records one logged event with its value, a Long timestamp and an integer app version.
 */
package cart

data class LogEntity(
    val id: String,
    val timestamp: Long,
    val event: String,
    val value: String,
    val appVersion: Int
)
