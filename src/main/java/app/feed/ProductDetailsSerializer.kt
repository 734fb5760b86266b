/*
 * Serializes the ProductDetails route by hand as a two-element structure. The descriptor fixes
 * catalogId at index 0 and initialProductId at index 1, and both deserialize and serialize rely on
 * that order. Decoding reads elements in any order until DECODE_DONE, and throws on an unknown
 * index or a missing catalogId. Encoding always writes catalogId and writes initialProductId only
 * when needed.
 */
package app.feed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The plugin's serializer of the [ProductDetails] route (which `FeedSerializerHolder` hands out; no serialization
 * plugin runs in this build): a structure of the required `catalogId` and the optional `initialProductId`.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ProductDetailsSerializer : GeneratedSerializer<ProductDetails> {
    /**
     * The count 2 must match the number of addElement calls. Marking index 1 optional lets input
     * leave initialProductId out.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("app.feed.ProductDetails", this, 2).also {
        it.addElement("catalogId", isOptional = false)
        it.addElement("initialProductId", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ProductDetails {
        val composite = decoder.beginStructure(descriptor)
        var catalogId: String? = null
        var initialProductId: String? = null
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> catalogId = composite.decodeStringElement(descriptor, 0)
                // It is decoded as nullable, so an explicit null in the input gives the same
                // result as leaving the element out.
                1 -> initialProductId = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer())
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // For example, input holding only initialProductId throws MissingFieldException for
        // catalogId, while input holding only catalogId gives a null initialProductId.
        return ProductDetails(catalogId ?: throw MissingFieldException("catalogId", descriptor.serialName), initialProductId)
    }

    override fun serialize(encoder: Encoder, value: ProductDetails) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.catalogId)
        // The default (null) is left out, as the plugin does for an optional element.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.initialProductId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.initialProductId)
        }
        composite.endStructure(descriptor)
    }
}
