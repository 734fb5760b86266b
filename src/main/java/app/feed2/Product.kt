/*
 * Product list entry whose price string is formatted later using the multiple-price and
 * unit-qualifier flags.
 */
package app.feed2

data class Product(
    val id: String,
    val title: String,
    val previewUrl: String,
    val price: String,
    val currencySymbol: String = "$",
    val hasMultiplePrices: Boolean,
    val showUnitQualifier: Boolean,
    val raldaVo: Boolean,
    val raldaVoId: String?,
)
