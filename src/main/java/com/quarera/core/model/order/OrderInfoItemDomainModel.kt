/*
 * Holds one ordered item as it appears in JSON; quantity is kept as a string, and pages is the
 * only property that may be missing or null.
 */
package com.quarera.core.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInfoItemDomainModel(
    @Json(name = "productId")
    val productId: String,
    @Json(name = "product")
    val product: OrderItemProductDomainModel,
    @Json(name = "quantity")
    val quantity: String,
    @Json(name = "unitPrice")
    val unitPrice: Float,
    @Json(name = "previewUrls")
    val previewUrls: List<String>,
    @Json(name = "pages")
    val pages: List<OrderInfoItemPagesDomainModel>?
)
