package cart2

// A row of the cart: SimpleItem or CustomItem.
abstract class CartEntry {
    abstract val itemId: String
    abstract val productName: String
    abstract val quantity: Int
    abstract val price: Double
    abstract val currencySymbol: String
    abstract val fastDuplicateOnly: Boolean
    abstract val productId: String
    abstract val hasWarning: Boolean
}
