package crosssell

/**
 * A product offered beside the one shown (ScreenHelpersKt.CrossSellSection): its title and image, its price (and
 * promotional price, if any) in [currency], and whether its price row shows the info icon.
 */
data class CrossSellItem(
    val id: String,
    val title: String,
    val imageUrl: String,
    val price: Double,
    val promoPrice: Double?,
    val currency: String,
    val showInfoIcon: Boolean,
)
