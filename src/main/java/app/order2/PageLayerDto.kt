package app.order2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * A layer of an ordered page; its subclasses are told apart by their serial name ("asset", "image", "logo"...).
 * Every layer has a position; url and rotation are null unless the subclass carries them.
 */
sealed class PageLayerDto {
    abstract val position: PageLayerPositionDto
    open val url: String? get() = null
    open val rotation: Int? get() = null

    companion object {
        /** The sealed serializer of the layers (SerializerProvider kind 22), made on first use; PageLayerDtoCompanion reads it too. */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<*>> = lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider(22))

        @Suppress("UNCHECKED_CAST")
        fun serializer(): KSerializer<PageLayerDto> = cachedSerializer.value as KSerializer<PageLayerDto>
    }
}

/** The colour adjustments of an asset layer; every key is required, filter may be null. */
data class PageLayerColorsDto(val brightness: Double, val contrast: Double, val saturation: Double, val filter: PageLayerFilterDto?)

/** A colour filter of a layer: its id and its colour matrix. */
data class PageLayerFilterDto(val id: String, val matrix: List<Double>) {
    companion object {
        /** Slot 1 holds the matrix serializer (a list of doubles, SerializerProvider kind 23). */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Double.serializer()) })
    }
}
