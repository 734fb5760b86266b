/*
 * Holds a style's bold, italic and variable flags plus three range values.
 */
package domain

data class SpecsDomainModel(
    val isBold: Boolean,
    val isItalic: Boolean,
    val isVariable: Boolean,
    val italicRange: StoreSelectionKt,
    val weightRange: ServiceAdapter,
    val widthRange: CheckoutOrderResultDto
)
