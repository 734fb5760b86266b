/*
 * Upscaled image location: a storage key plus its URL.
 */
package app.upscale

data class UpscaledImageDomainModel(
    val storageKey: String,
    val url: String
)
