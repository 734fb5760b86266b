package app.crosssell.internal

/**
 * Where a cross-sell offer leads once the user adds it. The cart routes by ordinal: FoldedCard opens the cards list,
 * Print opens the catalog at [catalogName].
 */
enum class CrossSellPlacement(val catalogName: String) {
    FoldedCard("cards"),
    Print("prints"),
}
