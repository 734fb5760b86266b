/*
 * Describes one order as it appears in JSON: nested user, item list, price and store objects, a
 * required creation time and an optional estimated pickup time.
 */
package com.quarera.core.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key dateCreation feeds creationDate; every property except estimatedPickupTime is
 * required.
 */
@JsonClass(generateAdapter = true)
data class OrderInfoDomainModel(
    @Json(name = "id")
    val id: String,
    @Json(name = "user")
    val user: OrderInfoUserDomainModel,
    @Json(name = "items")
    val items: List<OrderInfoItemDomainModel>,
    @Json(name = "price")
    val price: OrderInfoPriceDomainModel,
    @Json(name = "store")
    val store: OrderInfoStoreDomainModel,
    @Json(name = "dateCreation")
    val creationDate: Long,
    @Json(name = "estimatedPickupTime")
    val estimatedPickupTime: Long?
)
