package crosssell

/**
 * currencySymbol defaults to a dollar sign when none is given, and raldaVoId may be null.
 */
data class CrossSellProductUi(
    val id: String,
    val title: String,
    val previewUrl: String,
    val price: String,
    val currencySymbol: String = "\$",
    val hasMultiplePrices: Boolean,
    val showUnitQualifier: Boolean,
    val raldaVo: Boolean,
    val raldaVoId: String?
)
