/*
 * Request pairing a model provider name with the storage key to upscale.
 */
package app.upscale

data class UpscaleRequestDomainModel(
    val modelProvider: String,
    val storageKey: String
)
