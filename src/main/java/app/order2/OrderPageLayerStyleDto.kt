package app.order2

import kotlinx.serialization.Serializable

/**
 * alignment has no default and is non-null, so it is required.
 */
@Serializable
data class OrderPageLayerStyleDto(
    val alignment: String,
) {
    /** Used when deserializing: bit 0 of elementsSet marks alignment as read. */
    constructor(elementsSet: Int, alignment: String?) : this(
        alignment.also { if (1 != (elementsSet and 1)) a20.d1_2.l(elementsSet, 1, OrderPageLayerStyleDtoSerializer.descriptor) }!!
    )
}
