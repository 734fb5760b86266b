/*
 * A serializable pair of a product id string and an Int quantity.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
data class PrintItemComputationDto(val productId: String, val quantity: Int){
	companion object
}
