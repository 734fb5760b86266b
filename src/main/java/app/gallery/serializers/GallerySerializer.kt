/*
 * Serializes the GalleryScreens.Gallery singleton as an empty structure, so it round-trips as the
 * same object without carrying any fields.
 */
package app.gallery.serializers

import com.quarera.pelredor.features.gallery.navigation.GalleryScreens
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Serializer for the object GalleryScreens.Gallery: an empty structure, as the serialization plugin writes for objects. */
object GallerySerializer : KSerializer<GalleryScreens.Gallery> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.quarera.pelredor.features.gallery.navigation.GalleryScreens.Gallery")

    /**
     * Opens and closes the structure without reading any element, then returns the singleton
     * instance.
     */
    override fun deserialize(decoder: Decoder): GalleryScreens.Gallery {
        decoder.beginStructure(descriptor).endStructure(descriptor)
        return GalleryScreens.Gallery
    }

    override fun serialize(encoder: Encoder, value: GalleryScreens.Gallery) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
