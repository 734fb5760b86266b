package crosssell2

/** The cross-sell check as the product page, the quantity sheet and the loaders hold it (they cast it to [CrossSellChecker]). */
interface CrossSellCounters {
    /** Times the print offer was declined or closed (cart2.CrossSellActionHandler counts them). */
    var printDismissCount: Int

    /** Times the folded-card offer was declined or closed. */
    var foldedCardDismissCount: Int
}
