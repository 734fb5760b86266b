/*
 * Result bundling the upscale record, the provider called and the upscale metadata.
 */
package app.upscale

data class UpscaleResultDomainModel(
    val upscale: UpscaleDomainModel,
    val modelProviderCalled: String,
    val upscaleData: UpscaleDataDomainModel
)
