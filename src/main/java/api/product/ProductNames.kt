package api.product

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// The names that the product DTOs and their serializers give to classes that stand here under other names.
typealias PriceTierRemoteSystemDto = TierDto
typealias AdvancedProductGroupDto = ProductGroupDto
typealias SupportedOrientationsDto = SupportedOrientationDto

/** An orientation a product can be made in (SpecsDto.supportedOrientations), written in lower case. */
enum class SupportedOrientationDto { PORTRAIT, LANDSCAPE, SQUARE }

/** How a product is edited (SpecsDto.editMode): cropping one photo, or in the designer; written in lower case. */
enum class EditModeDto { CROP, DESIGNER }

/** An enum of the API by its entries' lower-case names. */
class LowerCaseEnumSerializer<E : Enum<E>>(name: String, private val entries: List<E>) : KSerializer<E> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(name, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): E = decoder.decodeString().let { text ->
        entries.firstOrNull { it.name.equals(text, ignoreCase = true) } ?: throw IllegalArgumentException("$text is not a ${descriptor.serialName}")
    }

    override fun serialize(encoder: Encoder, value: E) = encoder.encodeString(value.name.lowercase())
}

/** ProductsDto's element serializers by index, as ProductsDtoSerializer reads them. */
val ProductsDto.Companion.lazySerializers: Array<Lazy<KSerializer<List<*>>>>
    get() = productsDtoSerializers

@Suppress("UNCHECKED_CAST")
private val productsDtoSerializers: Array<Lazy<KSerializer<List<*>>>> = arrayOf(
    lazy { ListSerializer(ProductDtoSerializer) as KSerializer<List<*>> },
    lazy { ListSerializer(ProductGroupDtoSerializer) as KSerializer<List<*>> },
    lazy { ListSerializer(ProductGroupDtoSerializer) as KSerializer<List<*>> },
)

/**
 * SpecsDto's element serializers by index, as SpecsDtoSerializer reads them: 6 the orientations, 9 the edit mode (the
 * other elements have plain serializers there).
 */
val SpecsDto.Companion.lazySerializers: Array<Lazy<KSerializer<*>>>
    get() = specsDtoSerializers

private val specsDtoSerializers: Array<Lazy<KSerializer<*>>> = Array(13) { index ->
    when (index) {
        6 -> lazy { ListSerializer(LowerCaseEnumSerializer("SupportedOrientationDto", SupportedOrientationDto.entries)) }
        9 -> lazy { LowerCaseEnumSerializer("EditModeDto", EditModeDto.entries) }
        else -> lazy { throw IllegalStateException("SpecsDto element $index has a plain serializer") }
    }
}
