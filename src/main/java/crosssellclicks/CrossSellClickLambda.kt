package crosssellclicks

import crosssell.CrossSellItem

/** A cross-sell card's click (kind 4): the callback gets the card's index and item. */
class CrossSellClickLambda(
    private val onClick: (Int, CrossSellItem) -> Unit,
    private val index: Int,
    private val item: CrossSellItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onClick(index, item)
}
