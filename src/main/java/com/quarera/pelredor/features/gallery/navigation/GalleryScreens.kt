/*
 * Declares the gallery's serializable navigation routes, each a GalleryRoute tagged with an
 * analytics screen name and exposing its own serializer(); the parameterised routes carry an album
 * id String or a memory id Int.
 */
package com.quarera.pelredor.features.gallery.navigation

import com.quarera.core.model.analytics.TrackScreen
import app.gallery.serializers.GallerySerializer
import app.gallery.serializers.ModelSerializers
import app.gallery.serializers.ProductSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

object GalleryScreens {

    @Serializable
    @TrackScreen(screenName = "PhotoGallery")
    data object Gallery : GalleryRoute() {
        fun serializer(): KSerializer<Gallery> = GallerySerializer
    }

    @Serializable
    @TrackScreen(screenName = "AlbumDetail")
    data class AlbumDetails(val albumId: String) : GalleryRoute() {
        /**
         * serializer() builds a new ModelSerializers on each call and casts its result; the cast
         * is unchecked at runtime, hence the suppression.
         */
        @Suppress("UNCHECKED_CAST")
        companion object { fun serializer() = ModelSerializers().serializer() as KSerializer<AlbumDetails> }
    }

    @Serializable
    @TrackScreen(screenName = "MemoryDetail")
    data class MemoryDetails(val memoryId: Int) : GalleryRoute() {
        @Suppress("UNCHECKED_CAST")
        companion object { fun serializer() = ProductSerializers().serializer() as KSerializer<MemoryDetails> }
    }
}
