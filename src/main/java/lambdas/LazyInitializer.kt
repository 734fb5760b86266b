package lambdas

import app.gallery.serializers.AlbumDetailsSerializer
import app.gallery.serializers.GallerySerializer
import app.gallery.serializers.MemoryDetailsSerializer
import com.quarera.pelredor.features.gallery.navigation.GalleryRoute
import com.quarera.pelredor.features.gallery.navigation.GalleryScreens
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer

/**
 * The merged lazy-value initialisers, by kind. Kind 10 builds GalleryRoute's serializer: the sealed serializer of its
 * three routes, as the serialization plugin generates it.
 */
class LazyInitializer(private val kind: Int) : () -> Any {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any = when (kind) {
        10 -> SealedClassSerializer(
            "com.quarera.pelredor.features.gallery.navigation.GalleryRoute", GalleryRoute::class,
            arrayOf(GalleryScreens.Gallery::class, GalleryScreens.AlbumDetails::class, GalleryScreens.MemoryDetails::class),
            arrayOf(GallerySerializer, AlbumDetailsSerializer, MemoryDetailsSerializer),
        )
        else -> error("No lazy value of kind $kind")
    }
}
