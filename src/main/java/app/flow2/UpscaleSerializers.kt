/*
 * Hand-written kotlinx.serialization serializers for the four upscale DTOs. Each one writes its
 * fields as a class structure, by the element indexes of its descriptor. It reads by looping over
 * decodeElementIndex until DECODE_DONE and gathers the values into nullable locals. It then builds
 * the DTO, and any required field that never arrived throws through missing.
 * UpscaleResponseDtoSerializer nests the data and image serializers, so each descriptor's element
 * order, its index numbers and the DTO constructor order must stay in step.
 */
package app.flow2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// The serializers that the serializer holders of this package hand out (the serialization
// compiler plugin is off in this build). Element names are the DTOs' property names.

private val sizeListSerializer = ListSerializer(Int.serializer()).nullable

/**
 * Always throws, so its Nothing type lets a caller put it after ?: and turn an absent field into a
 * SerializationException that names the field and the descriptor's serial name.
 */
private fun missing(field: String, descriptor: SerialDescriptor): Nothing =
    throw SerializationException("Field '$field' is required for type with serial name '${descriptor.serialName}', but it was missing")

object UpscaleDataDtoSerializer : KSerializer<UpscaleDataDto> {
    // The order of these elements fixes indexes 0 to 3 in both serialize and deserialize, so
    // reordering them means renumbering both methods.
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.flow2.UpscaleDataDto") {
        element("guardrailTriggersCount", Int.serializer().descriptor)
        element("modelProviderUsed", String.serializer().descriptor)
        element("numberOfRetries", Int.serializer().descriptor)
        // sizeOutput's element takes the nullable list descriptor, so JSON null is a valid value
        // for it.
        element("sizeOutput", sizeListSerializer.descriptor)
    }

    // All four elements are always written, and a null sizeOutput is encoded as null rather than
    // left out.
    override fun serialize(encoder: Encoder, value: UpscaleDataDto) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.guardrailTriggersCount)
        encodeStringElement(descriptor, 1, value.modelProviderUsed)
        encodeIntElement(descriptor, 2, value.numberOfRetries)
        encodeSerializableElement(descriptor, 3, sizeListSerializer, value.sizeOutput)
    }

    override fun deserialize(decoder: Decoder): UpscaleDataDto = decoder.decodeStructure(descriptor) {
        var guardrailTriggersCount: Int? = null
        var modelProviderUsed: String? = null
        var numberOfRetries: Int? = null
        var sizeOutput: List<Int>? = null
        // null is a legal sizeOutput, so a null local cannot mean "absent"; this flag records that
        // the key was present. Example: "sizeOutput":null decodes to a null list, while leaving
        // the key out throws.
        var sizeOutputSeen = false
        // Indexes arrive in input order, not descriptor order; if a key repeats, the later value
        // overwrites the earlier one.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> guardrailTriggersCount = decodeIntElement(descriptor, 0)
                1 -> modelProviderUsed = decodeStringElement(descriptor, 1)
                2 -> numberOfRetries = decodeIntElement(descriptor, 2)
                3 -> { sizeOutput = decodeSerializableElement(descriptor, 3, sizeListSerializer); sizeOutputSeen = true }
                // The unlabelled break inside when leaves the while loop, which ends reading once
                // the decoder has no more elements.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // This check runs before the constructor arguments, so when several fields are absent the
        // error names sizeOutput first, then guardrailTriggersCount, modelProviderUsed and
        // numberOfRetries in that order.
        if (!sizeOutputSeen) missing("sizeOutput", descriptor)
        UpscaleDataDto(
            guardrailTriggersCount ?: missing("guardrailTriggersCount", descriptor),
            modelProviderUsed ?: missing("modelProviderUsed", descriptor),
            numberOfRetries ?: missing("numberOfRetries", descriptor),
            sizeOutput,
        )
    }
}

/**
 * Both of its elements are required strings, written and read at indexes 0 and 1.
 */
object UpscaleRequestDtoSerializer : KSerializer<UpscaleRequestDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.flow2.UpscaleRequestDto") {
        element("modelProvider", String.serializer().descriptor)
        element("storageKey", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: UpscaleRequestDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.modelProvider)
        encodeStringElement(descriptor, 1, value.storageKey)
    }

    override fun deserialize(decoder: Decoder): UpscaleRequestDto = decoder.decodeStructure(descriptor) {
        var modelProvider: String? = null
        var storageKey: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> modelProvider = decodeStringElement(descriptor, 0)
                1 -> storageKey = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // Only an absent key reaches missing; any string value that was read is passed through
        // unchanged.
        UpscaleRequestDto(
            modelProvider ?: missing("modelProvider", descriptor),
            storageKey ?: missing("storageKey", descriptor),
        )
    }
}

/**
 * Same shape as the request serializer: storageKey at index 0 and url at index 1, both required.
 */
object UpscaledImageDtoSerializer : KSerializer<UpscaledImageDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.flow2.UpscaledImageDto") {
        element("storageKey", String.serializer().descriptor)
        element("url", String.serializer().descriptor)
    }

    override fun serialize(encoder: Encoder, value: UpscaledImageDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.storageKey)
        encodeStringElement(descriptor, 1, value.url)
    }

    override fun deserialize(decoder: Decoder): UpscaledImageDto = decoder.decodeStructure(descriptor) {
        var storageKey: String? = null
        var url: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> storageKey = decodeStringElement(descriptor, 0)
                1 -> url = decodeStringElement(descriptor, 1)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        UpscaledImageDto(
            storageKey ?: missing("storageKey", descriptor),
            url ?: missing("url", descriptor),
        )
    }
}

/**
 * Its descriptor is built from the nested serializers' descriptors, so a format sees data and
 * upscaled as nested structures.
 */
object UpscaleResponseDtoSerializer : KSerializer<UpscaleResponseDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.flow2.UpscaleResponseDto") {
        element("data", UpscaleDataDtoSerializer.descriptor)
        element("upscaled", UpscaledImageDtoSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: UpscaleResponseDto) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, UpscaleDataDtoSerializer, value.data)
        encodeSerializableElement(descriptor, 1, UpscaledImageDtoSerializer, value.upscaled)
    }

    override fun deserialize(decoder: Decoder): UpscaleResponseDto = decoder.decodeStructure(descriptor) {
        var data: UpscaleDataDto? = null
        var upscaled: UpscaledImageDto? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                // Decoding goes through the nested serializers, so a field missing inside data
                // fails with that inner serializer's message naming UpscaleDataDto. Only a missing
                // data or upscaled object is reported here.
                0 -> data = decodeSerializableElement(descriptor, 0, UpscaleDataDtoSerializer)
                1 -> upscaled = decodeSerializableElement(descriptor, 1, UpscaledImageDtoSerializer)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        UpscaleResponseDto(
            data ?: missing("data", descriptor),
            upscaled ?: missing("upscaled", descriptor),
        )
    }
}
