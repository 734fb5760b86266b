/*
 * Serializable holder of three Double adjustments and an optional filter.
 */
package app.order2

import kotlinx.serialization.Serializable

@Serializable
 data class OrderPageLayerColorsDto(val brightness: Double, val contrast: Double, val saturation: Double, val filter: OrderPageLayerFilterDto?)
