/*
 * One order tax entry: amount, label and code, each bound to a JSON key of the same name.
 */
package com.quarera.core.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderInfoTaxDetailDomainModel(
    @Json(name = "amount") val amount: Double,
    @Json(name = "label") val label: String,
    @Json(name = "code") val code: String
)
