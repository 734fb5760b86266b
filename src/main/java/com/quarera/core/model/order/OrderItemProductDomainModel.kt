/*
 * An order item's product: an id plus a nested labels object with name and shortName, each field
 * bound to a same-named JSON key.
 */
package com.quarera.core.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItemProductDomainModel(
    @Json(name = "id") val id: String,
    @Json(name = "labels") val labels: OrderItemProductLabelsDomainModel
) {
    @JsonClass(generateAdapter = true)
    data class OrderItemProductLabelsDomainModel(
        @Json(name = "name") val name: String,
        @Json(name = "shortName") val shortName: String,
    )
}
