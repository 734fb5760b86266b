/*
 * Serializable tier with a from bound, a nullable to bound and unitPrice.
 */
package api.product

import kotlinx.serialization.Serializable

@Serializable
data class TierDto(val from: Int, val to: Int?, val unitPrice: Double)
