/*
 * Encodes and decodes ProductsWithFormatDto with two required elements. format is a plain string,
 * and products goes through the list serializer in ProductsWithFormatDto.lazySerializers slot 1.
 * The descriptor, childSerializers and both conversion directions share the index order format,
 * then products. Decoding loops until the decoder reports the end and marks each element in a
 * two-bit mask. It then fails with a missing-field error unless both bits are set.
 */
package catalog

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProductsWithFormatDtoSerializer : GeneratedSerializer<ProductsWithFormatDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.api.client.catalog.ProductsWithFormatDto", this, 2).apply {
        addElement("format", false)
        addElement("products", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazyArray = ProductsWithFormatDto.lazySerializers
        // childSerializers must list serializers in descriptor index order. Reading .value here
        // builds the list serializer the first time it is needed.
        return arrayOf<KSerializer<*>>(String.serializer(), lazyArray[1]!!.value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProductsWithFormatDto {
        var doneReading = false
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val lazyArray = ProductsWithFormatDto.lazySerializers
        // Bit 1 is format and bit 2 is products. Seeing only products leaves seen = 2, so the
        // check against 3 fails.
        var seen = 0
        var format: String? = null
        var products: List<String>? = null
        while (!doneReading) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> doneReading = true
                0 -> {
                    format = input.decodeStringElement(serialDesc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The earlier products value is passed as previousValue, and it is null unless
                    // the element appeared twice. The cast to List<String>? is unchecked.
                    products = input.decodeSerializableElement(serialDesc, 1, lazyArray[1]!!.value, products) as List<String>?
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDesc)
        // Both elements are required.
        if ((seen and 3) != 3)
            throwMissingFieldException(seen, 3, serialDesc)
        return ProductsWithFormatDto(format!!, products!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ProductsWithFormatDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        val lazyArray = ProductsWithFormatDto.lazySerializers
        output.encodeStringElement(serialDesc, 0, value.format)
        output.encodeSerializableElement(serialDesc, 1, lazyArray[1]!!.value as KSerializer<Any?>, value.products)
        output.endStructure(serialDesc)
    }
}
