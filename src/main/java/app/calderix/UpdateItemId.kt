/*
 * Processor event carrying only a cart item's id as a string.
 */
package app.calderix

data class UpdateItemId(val cartItemId: String) : Processor()
