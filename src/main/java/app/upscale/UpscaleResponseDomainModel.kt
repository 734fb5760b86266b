/*
 * Response combining upscale metadata with the upscaled image's storage key and URL.
 */
package app.upscale

data class UpscaleResponseDomainModel(
    val data: UpscaleDataDomainModel,
    val upscaled: UpscaledImageDomainModel
)
