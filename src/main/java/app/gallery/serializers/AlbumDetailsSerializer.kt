/*
 * Converts the gallery album-details screen to and from a structure with one required string
 * field, albumId. The descriptor declares that field at index 0, and childSerializers gives its
 * String serializer at the same position. deserialize and serialize each open a structure, handle
 * that one element and then close it.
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
object AlbumDetailsSerializer : GeneratedSerializer<GalleryScreens.AlbumDetails> {
    /**
     * The serial name and element index 0 declared here are what both methods below pass to the
     * encoder and decoder.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.quarera.pelredor.features.gallery.navigation.GalleryScreens.AlbumDetails", this, 1).also {
        it.addElement("albumId", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): GalleryScreens.AlbumDetails {
        val composite = decoder.beginStructure(descriptor)
        var albumId: String? = null

        while (true) {
            // A format may deliver elements in any order, so indexes are read until DECODE_DONE.
            // Any index other than 0 fails with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> albumId = composite.decodeStringElement(descriptor, 0)
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // If the structure ended without albumId, this fails with MissingFieldException, which
        // names the field and this descriptor's serial name.
        return GalleryScreens.AlbumDetails(
            albumId ?: throw MissingFieldException("albumId", descriptor.serialName)
        )
    }

    override fun serialize(encoder: Encoder, value: GalleryScreens.AlbumDetails) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.albumId)
        composite.endStructure(descriptor)
    }
}
