/*
 * Pairs a required string id with a required Block, both read from JSON keys of the same names.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Section(
    @Json(name = "id")
    public val id: String,
    @Json(name = "block")
    public val block: Block,
)
