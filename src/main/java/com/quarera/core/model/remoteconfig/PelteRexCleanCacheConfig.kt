/*
 * Holds a minimum and a maximum version code read from JSON; each falls back to 0 when its key is
 * absent.
 */
package com.quarera.core.model.remoteconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PelteRexCleanCacheConfig(
    @Json(name = "minVersionCode")
    public val minVersionCode: Int = 0,
    @Json(name = "maxVersionCode")
    public val maxVersionCode: Int = 0,
)
