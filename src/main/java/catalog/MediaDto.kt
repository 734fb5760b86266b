/*
 * Holds one format's media: the format name, an optional design id, the product size, simulations,
 * an optional radio icons string and detail images, serialized by MediaDtoSerializer.
 */
package catalog

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import api.product.SizeDto

/** DTO for media associated with a format. */
@Serializable(with = MediaDtoSerializer::class)
data class MediaDto internal constructor(
    @SerialName("format")
    val format: String,
    @SerialName("designId")
    val designId: Int?,
    @SerialName("productSize")
    val productSize: SizeDto,
    @SerialName("simulations")
    val simulations: List<MediaSimulationDto?>,
    @SerialName("productFormatRadioIcons")
    val productFormatRadioIcons: String?,
    @SerialName("productDetailsImages")
    val productDetailsImages: List<ProductDetailImageDto?>,
) {
    /**
     * Only indices 3 and 5 have entries, and MediaDtoSerializer dereferences them with !!. Both
     * wrap the element serializer in nullable, so null items inside either list decode and encode
     * as nulls rather than failing.
     */
    companion object {
        /** Lazily created serializers of the list elements, indexed like the descriptor. */
        val fieldSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MediaSimulationDto.serializer().nullable) },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProductDetailImageDtoSerializer.nullable) },
        )
    }
}
