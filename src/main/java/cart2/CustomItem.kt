/*
 * Cart entry for a custom product, shown through previewUrl; hasWarning defaults to false.
 */
package cart2

data class CustomItem(
    override val itemId: String,
    override val productName: String,
    override val quantity: Int,
    override val price: Double,
    override val currencySymbol: String,
    override val fastDuplicateOnly: Boolean,
    override val productId: String,
    val previewUrl: String,
    override val hasWarning: Boolean = false,
) : CartEntry()
