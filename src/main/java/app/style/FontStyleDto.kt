/*
 * Serializable font entry that pairs a name and a URL with its style specs.
 */
package app.style

import kotlinx.serialization.Serializable

@Serializable
data class FontStyleDto(
    val name: String,
    val url: String,
    val specs: FontStyleSpecsDto
)
