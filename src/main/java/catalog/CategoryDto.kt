package catalog

import kotlinx.serialization.Serializable

/**
 * List elements are nullable, so consumers must handle null entries.
 */
@Serializable
data class CategoryDto(
    val id: String,
    val name: String,
    val description: String,
    val rank: Int,
    val previewUrl: String,
    val section: String,
    val productPages: List<ProductPageDto?>,
    val tags: List<String?>,
    val tagGroups: List<TagGroupDto?>
) {
    companion object
}
