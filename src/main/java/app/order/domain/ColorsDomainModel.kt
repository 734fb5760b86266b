/*
 * Holds brightness, contrast and saturation values with an optional filter.
 */
package app.order.domain

data class ColorsDomainModel(
    val brightness: Float,
    val contrast: Float,
    val saturation: Float,
    val filter: FilterDomainModel?
)
