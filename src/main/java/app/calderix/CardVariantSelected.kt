/*
 * Processor event carrying a variant's productId, built by DeferredAction kind 0.
 */
package app.calderix

data class CardVariantSelected(val productId: String) : Processor()
