/*
 * Encodes and decodes StoresDto as a structure with one required element, "stores", at index 0.
 * Serializing writes the list with the shared serializer held by StoresDto. Deserializing reads
 * element indexes until the decoder reports the end, records each field it reads in a bitmask and
 * hands the mask to StoresDto's secondary constructor, which throws if "stores" never appeared.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serialization2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Manual serializer for StoresDto
internal object StoresDtoSerializer : GeneratedSerializer<StoresDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.quarera.api.client.store.StoresDto", this, 1).apply {
            // Passing false marks the element as required.
            addElement("stores", false)
        }

    override fun serialize(encoder: Encoder, value: StoresDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor,
            0,
            StoresDto.serializers[0].value,
            value.stores
        )
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StoresDto {
        val composite = decoder.beginStructure(descriptor)
        var stores: List<StoreDataDto>? = null
        // Bit 1 is set when index 0 is read.
        var paramsMask = 0

        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    stores = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        StoresDto.serializers[0].value,
                        stores
                    )
                    paramsMask = paramsMask or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        return StoresDto(paramsMask, stores)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StoresDto.serializers[0].value as KSerializer<*>
    )
}
