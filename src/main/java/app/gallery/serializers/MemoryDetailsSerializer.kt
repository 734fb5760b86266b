/*
 * Converts the gallery memory-details screen to and from a structure with one required Int field,
 * memoryId. The descriptor's element index 0, the Int serializer in childSerializers and the
 * element calls in both methods all refer to that same field, so they must stay in step.
 */
package app.gallery.serializers

import com.quarera.pelredor.features.gallery.navigation.GalleryScreens
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object MemoryDetailsSerializer : GeneratedSerializer<GalleryScreens.MemoryDetails> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.pelredor.features.gallery.navigation.GalleryScreens.MemoryDetails", this, 1).also {
        it.addElement("memoryId", isOptional = false)
    }

    /**
     * Each array position must match a descriptor element index, so position 0 is memoryId.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

    override fun deserialize(decoder: Decoder): GalleryScreens.MemoryDetails {
        val composite = decoder.beginStructure(descriptor)
        // Nullable so that a structure that never supplies index 0 can be told apart from one
        // holding any Int, including zero.
        var memoryId: Int? = null

        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> memoryId = composite.decodeIntElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the null check. A missing memoryId therefore finishes
        // decoding first and only then throws MissingFieldException.
        composite.endStructure(descriptor)
        return GalleryScreens.MemoryDetails(
            memoryId ?: throw MissingFieldException("memoryId", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: GalleryScreens.MemoryDetails) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.memoryId)
        composite.endStructure(descriptor)
    }
}
