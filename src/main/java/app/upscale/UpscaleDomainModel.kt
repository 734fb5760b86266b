/*
 * One upscale record: original and upscaled URIs and storage keys, upscaled dimensions, creation
 * time.
 */
package app.upscale

data class UpscaleDomainModel(
    val originalImageUri: String,
    val originalStorageKey: String,
    val upscaledImageUri: String,
    val upscaledStorageKey: String,
    val upscaledWidth: Int,
    val upscaledHeight: Int,
    val createdDate: Long
)
