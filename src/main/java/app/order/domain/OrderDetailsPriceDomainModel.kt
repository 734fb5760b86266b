/*
 * Groups an order's amounts under one currency string; discountedTotal and prepaidType may be
 * null, and taxDetails is a mutable list.
 */
package app.order.domain

data class OrderDetailsPriceDomainModel(
    val currency: String,
    val total: Double,
    val rawTotal: Double,
    val discountedTotal: Double?,
    val prepaidTotal: Double,
    val remainingTotal: Double,
    val prepaidType: String?,
    val taxAmount: Double,
    val taxDetails: ArrayList<OrderDetailsTaxDetailDomainModel>,
)
