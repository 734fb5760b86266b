/*
 * Serializable run metadata nested in UpscaleResponseDto.data; sizeOutput may be null.
 */
package app.flow2

import kotlinx.serialization.Serializable

@Serializable
data class UpscaleDataDto(
    val guardrailTriggersCount: Int,
    val modelProviderUsed: String,
    val numberOfRetries: Int,
    val sizeOutput: List<Int>?,
)
