package catalog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** DTO for product detail images. */
@Serializable(with = ProductDetailImageDtoSerializer::class)
data class ProductDetailImageDto internal constructor(
    @SerialName("url") val url: String,
    @SerialName("position") val position: Int,
)
