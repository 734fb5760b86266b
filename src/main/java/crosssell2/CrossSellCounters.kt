package crosssell2

/** The cross-sell check as the product page, the quantity sheet and the loaders hold it (they cast it to [CrossSellChecker]). */
interface CrossSellCounters
