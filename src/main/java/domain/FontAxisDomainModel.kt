package domain

/**
 * One axis of a font style (its italic, weight or width range): the lowest, default and highest value and the step,
 * as app.style.FontAxisDto carries it. SpecsDomainModel names the three ranges by the decompiled names below.
 */
data class FontAxisDomainModel(val minValue: Double, val defaultValue: Double, val maxValue: Double, val step: Double)

typealias StoreSelectionKt = FontAxisDomainModel
typealias ServiceAdapter = FontAxisDomainModel
typealias CheckoutOrderResultDto = FontAxisDomainModel
