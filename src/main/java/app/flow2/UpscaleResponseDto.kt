/*
 * Successful upscale response body: run metadata plus the resulting image reference.
 */
package app.flow2

import kotlinx.serialization.Serializable

@Serializable
data class UpscaleResponseDto(
    val data: UpscaleDataDto,
    val upscaled: UpscaledImageDto,
)
