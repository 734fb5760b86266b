/*
 * Upscale metadata: guardrail trigger count, provider used, retry count, optional output size.
 */
package app.upscale

data class UpscaleDataDomainModel(
    val guardrailTriggersCount: Int,
    val modelProviderUsed: String,
    val numberOfRetries: Int,
    val sizeOutput: List<Int>?
)
