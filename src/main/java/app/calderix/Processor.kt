package app.calderix

/**
 * Events of the card mini-catalog: CardVariantSelected, CardQualitySelected, UpdateItemId.
 */
sealed class Processor
