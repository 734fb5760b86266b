/*
 * Pairs a cross-sell placement with a price and its currency, given as two strings.
 */
package app.crosssell.internal

internal data class CrossSellState(
    val type: CrossSellPlacement,
    val priceWithCurrency: Pair<String, String>
)
