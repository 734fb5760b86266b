package app.feed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The home catalog graph's start route (NavHostContent's first destination, CatalogScreenContent: the catalog tab's
 * home feed). Its serializer is given by hand, as [ProductDetails]' is (no serialization plugin runs in this build).
 */
@Serializable
data object SectionEntry : HomeItem() {
    @OptIn(InternalSerializationApi::class)
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun serializer(): KSerializer<SectionEntry> = ObjectSerializer("app.feed.SectionEntry", SectionEntry)
}
