/*
 * Serializable product reference made of a String id and labels.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
 data class OrderProductDto(
     val id: String, val labels: ProductLabelsDto)
