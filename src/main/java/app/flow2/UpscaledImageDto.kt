/*
 * Upscaled image result, carrying its storage key and a URL.
 */
package app.flow2

import kotlinx.serialization.Serializable

@Serializable
data class UpscaledImageDto(
    val storageKey: String,
    val url: String,
)
