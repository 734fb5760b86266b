/*
 * One size option with its price, a currency that defaults to "$", and optional tier data.
 */
package app.quantity

data class SelectableProductSize(
    val id: String,
    val size: String,
    val price: String,
    val currency: String = "$",
    val hasRaldaVoTiers: Boolean,
    val raldaVoTiers: RaldaVoTiers?
)
