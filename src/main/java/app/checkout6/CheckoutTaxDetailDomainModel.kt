/*
 * One tax line: a Double amount with a display label and a code.
 */
package app.checkout6

data class CheckoutTaxDetailDomainModel(
    val amount: Double,
    val label: String,
    val code: String,
)
