/*
 * Holds one tax amount with its label and code.
 */
package app.order.domain

data class OrderTaxDetailDomainModel(
    val amount: Double,
    val label: String,
    val code: String
)
