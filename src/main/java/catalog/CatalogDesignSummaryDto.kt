/*
 * Holds a design's integer id and preview URL, both required, read and written by
 * CatalogDesignSummaryDtoSerializer.
 */
package catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** DTO summarizing a catalog design. */
@Serializable(with = CatalogDesignSummaryDtoSerializer::class)
data class CatalogDesignSummaryDto internal constructor(
    @SerialName("id") val id: Int,
    @SerialName("previewUrl") val previewUrl: String,
) {
    companion object
}
