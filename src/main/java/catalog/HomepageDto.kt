package catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO representing a homepage.
 */
@Serializable
data class HomepageDto(
    @SerialName("id") val id: String,
    @SerialName("categoryHomepages") val categoryHomepages: List<CategoryHomepageDto>,
)
