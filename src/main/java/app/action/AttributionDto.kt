/*
 * Serializable record of attribution data: networkName and trackerName are required, and the other
 * four fields may be null.
 */
package app.action

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quarera.api.client.action.AttributionDto")
data class AttributionDto(
	val market: String?,
	val networkName: String,
	val campaignName: String?,
	val tracker: String?,
	val trackerName: String,
	val referrer: String?
)
