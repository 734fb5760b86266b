package app.order2

import kotlinx.serialization.Serializable

/**
 * Every key is required. street2, street3, state and company may be null.
 */
@Serializable
data class PartialOrderShippingAddressDto(
    val street1: String,
    val street2: String?,
    val street3: String?,
    val city: String,
    val state: String?,
    val zip: String,
    val company: String?,
    val country: String,
) {
    /** Used when deserializing: bit n of elementsSet marks element n as read; all eight keys are required. */
    constructor(
        street1: String?, street2: String?, street3: String?, city: String?, state: String?, zip: String?,
        company: String?, elementsSet: Int, country: String?,
    ) : this(
        street1.also { if (255 != (elementsSet and 255)) a20.d1_2.l(elementsSet, 255, PartialOrderShippingAddressDtoSerializer.descriptor) }!!,
        street2, street3, city!!, state, zip!!, company, country!!,
    )
}
