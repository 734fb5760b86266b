/*
 * JSON body posted to v1/images/upscale, built from the domain request.
 */
package app.flow2

import kotlinx.serialization.Serializable

@Serializable
data class UpscaleRequestDto(
    val modelProvider: String,
    val storageKey: String,
)
