package com.quarera.core.model.product

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Describes the group label.
 *
 * @property name The label name.
 */
@JsonClass(generateAdapter = true)
data class GroupLabelDomainModel(
  @Json(name = "name") val name: String
)
