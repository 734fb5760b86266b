package app.order2

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key, timezone included.
 */
@Serializable
data class OrderStoreDto(
    val id: String,
    val brand: String,
    val name: String,
    val address: StoreAddressDto,
    val coordinates: CoordinatesDto,
    val phoneNumber: String,
    val timezone: String?,
    val status: String,
) {
    /** Used when deserializing: bit n of elementsSet marks element n as read; all eight keys are required. */
    constructor(
        elementsSet: Int, id: String?, brand: String?, name: String?, address: StoreAddressDto?,
        coordinates: CoordinatesDto?, phoneNumber: String?, timezone: String?, status: String?,
    ) : this(
        id.also { if (255 != (elementsSet and 255)) a20.d1_2.l(elementsSet, 255, OrderStoreDtoSerializer.descriptor) }!!,
        brand!!, name!!, address!!, coordinates!!, phoneNumber!!, timezone, status!!,
    )
}
