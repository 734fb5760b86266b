/*
 * Serializable font style flags plus three axis ranges, encoded and decoded through
 * FontStyleSpecsDtoSerializer instead of plugin-generated code.
 */
package app.style

import kotlinx.serialization.Serializable

@Serializable(with = FontStyleSpecsDtoSerializer::class)
data class FontStyleSpecsDto(
    val isVariable: Boolean,
    val isBold: Boolean?,
    val isItalic: Boolean?,
    val weightRange: FontAxisDto,
    val widthRange: FontAxisDto,
    val italicRange: FontAxisDto
)
