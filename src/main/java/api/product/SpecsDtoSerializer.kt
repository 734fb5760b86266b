/*
 * Serializer for SpecsDto as a thirteen-element structure. Every element is declared non-optional,
 * so decoding requires all thirteen to be present, but seven of them hold nullable values, and for
 * those a null value still counts as present. Nested values use other serializers in this package,
 * except indices 6 and 9, which come from SpecsDto.lazySerializers and must match the descriptor
 * order. Decoding records each element as one bit of a mask and checks the full mask after the
 * structure ends; encoding writes all elements in descriptor order.
 */
package api.product

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
public object SpecsDtoSerializer : GeneratedSerializer<SpecsDto> {
    /**
     * Element n maps to mask bit 1 shl n: size at 0 is 0x1, variantInfo at 12 is 0x1000, and all
     * thirteen together make 0x1FFF.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.product.SpecsDto", this, 13).apply {
        addElement("size", isOptional = false)
        addElement("coverSize", isOptional = false)
        addElement("borders", isOptional = false)
        addElement("dpi", isOptional = false)
        addElement("repeatHorizontal", isOptional = false)
        addElement("repeatVertical", isOptional = false)
        addElement("supportedOrientations", isOptional = false)
        addElement("previewOverlays", isOptional = false)
        addElement("augmentedReality", isOptional = false)
        addElement("editMode", isOptional = false)
        addElement("pageCount", isOptional = false)
        addElement("bleedSize", isOptional = false)
        addElement("variantInfo", isOptional = false)
    }
    /**
     * The nullable elements wrap their serializer in .nullable; supportedOrientations and editMode
     * read SpecsDto.lazySerializers slots 6 and 9, so those slots must stay filled with matching
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        SizeDtoSerializer, // size
        SizeDtoSerializer.nullable, // coverSize
        BordersDtoSerializer.nullable, // borders
        DpiDtoSerializer, // dpi
        Int.serializer().nullable, // repeatHorizontal
        Int.serializer().nullable, // repeatVertical
        SpecsDto.lazySerializers[6].value, // supportedOrientations
        PreviewOverlaysDtoSerializer.nullable, // previewOverlays
        AugmentedRealityDtoSerializer.nullable, // augmentedReality
        SpecsDto.lazySerializers[9].value, // editMode
        Int.serializer(), // pageCount
        Double.serializer(), // bleedSize
        VariantInfoDtoSerializer.nullable, // variantInfo
    )

    override fun deserialize(decoder: Decoder): SpecsDto {
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Bit per element that was read
        var seen = 0
        // Each local stays null until its element is read; for the nullable fields an absent
        // element and an explicit null look the same here, and only the mask tells them apart.
        var size: SizeDto? = null
        var coverSize: SizeDto? = null
        var borders: BordersDto? = null
        var dpi: DpiDto? = null
        var repeatHorizontal: Int? = null
        var repeatVertical: Int? = null
        var supportedOrientations: List<SupportedOrientationDto>? = null
        var previewOverlays: PreviewOverlaysDto? = null
        var augmentedReality: AugmentedRealityDto? = null
        var editMode: EditModeDto? = null
        var pageCount: Int? = null
        var bleedSize: Double? = null
        var variantInfo: VariantInfoDto? = null

        var shouldDecode = true
        while (shouldDecode) {
            // Indices arrive in the format's order, not necessarily 0 to 12; -1 ends the loop and
            // any index outside 0 to 12 throws UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            shouldDecode = when(index) {
                -1 -> false
                0 -> {
                    val decoded = compositeDecoder.decodeSerializableElement(descriptor, 0, SizeDtoSerializer, size)
                    size = decoded
                    seen = seen or 0x1
                    true
                }
                1 -> {
                    // The nullable decode accepts a null value and calls SizeDtoSerializer only
                    // for a non-null one, unlike size at index 0, which uses the non-nullable
                    // call.
                    val decoded = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, SizeDtoSerializer, coverSize)
                    coverSize = decoded
                    seen = seen or 0x2
                    true
                }
                2 -> {
                    val decoded = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BordersDtoSerializer, borders)
                    borders = decoded
                    seen = seen or 0x4
                    true
                }
                3 -> {
                    val decoded = compositeDecoder.decodeSerializableElement(descriptor, 3, DpiDtoSerializer, dpi)
                    dpi = decoded
                    seen = seen or 0x8
                    true
                }
                4 -> {
                    val decoded = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), repeatHorizontal)
                    repeatHorizontal = decoded
                    seen = seen or 0x10
                    true
                }
                5 -> {
                    val decoded = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), repeatVertical)
                    repeatVertical = decoded
                    seen = seen or 0x20
                    true
                }
                6 -> {
                    // The unchecked cast relies on lazySerializers slot 6 producing a serializer
                    // for a list of SupportedOrientationDto.
                    val decoded = compositeDecoder.decodeSerializableElement(descriptor, 6, SpecsDto.lazySerializers[6].value as KSerializer<List<SupportedOrientationDto>>, supportedOrientations)
                    supportedOrientations = decoded
                    seen = seen or 0x40
                    true
                }
                7 -> {
                    val decoded = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, PreviewOverlaysDtoSerializer, previewOverlays)
                    previewOverlays = decoded
                    seen = seen or 0x80
                    true
                }
                8 -> {
                    val decoded = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, AugmentedRealityDtoSerializer, augmentedReality)
                    augmentedReality = decoded
                    seen = seen or 0x100
                    true
                }
                9 -> {
                    // This relies on slot 9 of the same lazy array producing an EditModeDto
                    // serializer.
                    val decoded = compositeDecoder.decodeSerializableElement(descriptor, 9, SpecsDto.lazySerializers[9].value as KSerializer<EditModeDto>, editMode)
                    editMode = decoded
                    seen = seen or 0x200
                    true
                }
                10 -> {
                    // pageCount and bleedSize are read as primitives without a previous value, so
                    // a repeated element overwrites the earlier one.
                    val decoded = compositeDecoder.decodeIntElement(descriptor, 10)
                    pageCount = decoded
                    seen = seen or 0x400
                    true
                }
                11 -> {
                    val decoded = compositeDecoder.decodeDoubleElement(descriptor, 11)
                    bleedSize = decoded
                    seen = seen or 0x800
                    true
                }
                12 -> {
                    val decoded = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, VariantInfoDtoSerializer, variantInfo)
                    variantInfo = decoded
                    seen = seen or 0x1000
                    true
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // All thirteen elements are required
        if ((seen and 0x1FFF) != 0x1FFF) {
            // Example: a payload that lacks only variantInfo leaves seen at 0x0FFF, and masking it
            // with 0x1FFF gives 0x0FFF, so this throws and reports variantInfo as missing.
            throwMissingFieldException(seen, 0x1FFF, descriptor)
        }
        // Only the six non-nullable fields are cast, and the mask check guarantees that they were
        // decoded; the nullable ones pass through as read, null included.
        return SpecsDto(
            size = size as SizeDto, //size
            coverSize = coverSize, //coverSize
            borders = borders, //borders
            dpi = dpi as DpiDto, //dpi
            repeatHorizontal = repeatHorizontal, //repeatHorizontal
            repeatVertical = repeatVertical, //repeatVertical
            supportedOrientations = supportedOrientations as List<SupportedOrientationDto>, //supportedOrientations
            previewOverlays = previewOverlays, //previewOverlays
            augmentedReality = augmentedReality, //augmentedReality
            editMode = editMode as EditModeDto, //editMode
            pageCount = pageCount as Int, //pageCount
            bleedSize = bleedSize as Double, //bleedSize
            variantInfo = variantInfo, //variantInfo
        )
    }

    /**
     * Nullable elements go through encodeNullableSerializableElement, which hands a null value to
     * the format instead of calling the element serializer; the rest use the same serializers and
     * indices as deserialize.
     */
    override fun serialize(encoder: Encoder, value: SpecsDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 0, SizeDtoSerializer, value.size)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, SizeDtoSerializer, value.coverSize)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, BordersDtoSerializer, value.borders)
        compositeEncoder.encodeSerializableElement(descriptor, 3, DpiDtoSerializer, value.dpi)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.repeatHorizontal)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.repeatVertical)
        compositeEncoder.encodeSerializableElement(descriptor, 6, SpecsDto.lazySerializers[6].value as KSerializer<List<SupportedOrientationDto>>, value.supportedOrientations)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 7, PreviewOverlaysDtoSerializer, value.previewOverlays)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 8, AugmentedRealityDtoSerializer, value.augmentedReality)
        compositeEncoder.encodeSerializableElement(descriptor, 9, SpecsDto.lazySerializers[9].value as KSerializer<EditModeDto>, value.editMode)
        compositeEncoder.encodeIntElement(descriptor, 10, value.pageCount)
        compositeEncoder.encodeDoubleElement(descriptor, 11, value.bleedSize)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 12, VariantInfoDtoSerializer, value.variantInfo)
        compositeEncoder.endStructure(descriptor)
    }
}
