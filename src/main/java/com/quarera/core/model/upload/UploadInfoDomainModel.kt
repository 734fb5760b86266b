/*
 * Pairs uploadableUrl with storageKey, each mapped to a same-named JSON key.
 */
package com.quarera.core.model.upload

import com.squareup.moshi.Json

data class UploadInfoDomainModel(
        @Json(name = "uploadableUrl") val uploadableUrl: String,
        @Json(name = "storageKey") val storageKey: String
)
