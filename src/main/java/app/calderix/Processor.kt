package app.calderix

/**
 * Events of the card mini-catalog: CardVariantSelected, CardQualitySelected, QuantityIncreased, QuantityDecreased, UpdateItemId.
 */
sealed class Processor
