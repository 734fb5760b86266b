/*
 * Processor event that DeferredAction kind 1 sends with the chosen card quality.
 */
package app.calderix

data class CardQualitySelected(val cardQuality: CursorHolder) : Processor()
