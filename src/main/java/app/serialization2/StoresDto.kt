/*
 * Holds a list of store entries, and StoresDtoSerializer decodes it and passes a bitmask of read
 * fields to the secondary constructor.
 */
@file:OptIn(InternalSerializationApi::class)

package app.serialization2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = StoresDtoSerializer::class)
internal data class StoresDto(val stores: List<StoreDataDto>) {

    // Used by the serializer; fails when the required "stores" field was not read
    constructor(seen: Int, stores: List<StoreDataDto>?) : this(
        kotlin.run {
            // Bit 1 marks "stores" as read, so seen = 0 throws and seen = 1 passes.
            if (1 != (seen and 1)) {
                throwMissingFieldException(seen, 1, StoresDtoSerializer.descriptor)
            }
            stores!!
        }
    )

    companion object {
        // Index 0 pairs with descriptor element 0, and the serializer is built on first use.
        val serializers = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(StoreDataDto.serializer()) },
        )
    }
}
