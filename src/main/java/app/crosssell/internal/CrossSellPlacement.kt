package app.crosssell.internal

/**
 * Where a cross-sell offer leads once the user adds it. The cart routes by ordinal: FoldedCard opens the cards list,
 * Print opens the catalog at [catalogName]. [productId] is the offered product (the offer's price is its unit price).
 */
enum class CrossSellPlacement(val catalogName: String, val productId: String) {
    FoldedCard("cards", "card-5x7-folded"),
    Print("prints", "print_4x6"),
}
