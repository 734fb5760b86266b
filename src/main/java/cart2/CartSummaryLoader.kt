/*
 * Turns a cart Outcome into a CartState. The item list taken from the Outcome gives the total, the
 * count and a discount figure for "print_4x6" items, which uses the view model's catalog
 * repository. Each item then becomes a UI model built with the current values of the group filter
 * flows. A non-empty list yields Content, merged with the tab, limit and flag passed in. Otherwise
 * Stay is returned. The catalog's product list must already be loaded, because each product lookup
 * goes through requireNotNull.
 */
package cart2

import app.cart.CartItem
import app.feature.CartLimit
import app.flow7.Outcome
import extensions.findProductById
import app.ui.shop.roundToDecimals

// ------------------------------------------------------------------------
//  LOAD SUMMARY
// ------------------------------------------------------------------------
class CartSummaryLoader(
    private val viewModel: CartViewModel,
) {
    /**
     * Called as a function; a null unwrapped list or an empty one falls through to Stay.
     */
    suspend operator fun invoke(
        cartItems: Outcome,
        summary: CartTab?,
        coupon: CartLimit?,
        showPrices: Boolean,
    ): CartState {
        (cartItems.unwrap() as List<CartItem>?)?.let { items ->
            val p = viewModel.catalogRepository
            val gf = viewModel.groupFilterRepository

            // Core derived cart data
            val cartTotal = roundToHundredths(
                items.sumOf { it.quantity * it.price }
            )
            // Quantity count, not the number of distinct lines.
            val cartCount = items.sumOf { it.quantity }
            // The currency is taken from the first item only.
            val currency = items.firstOrNull()?.currency ?: ""
            val cartTotalFloat = cartTotal.toFloat()

            // Discount logic
            val totalPrintQty =
                items.filter { it.productId == "print_4x6" }.sumOf { it.quantity }

            // Stays null when there are no "print_4x6" items, when the tier price equals the cart
            // total, or when the savings round to zero.
            val discountedAmount: Double? =
                if (totalPrintQty <= 0) null else {
                    // Throws if the products are not loaded or "print_4x6" is missing.
                    val product = requireNotNull(
                        p.products.value?.findProductById("print_4x6")
                    )
                    // The tier result is used only when its first value differs from the whole
                    // cart total, compared as floats.
                    val discount = getTierPriceForQuantity(
                        product,
                        totalPrintQty
                    ).takeIf { it.first.toFloat() != cartTotal.toFloat() }
                    discount?.let { (discountPrice, _) ->
                        val preDiscountTotal =
                            roundToHundredths(
                                getUnitPriceForQuantity(
                                    product,
                                    totalPrintQty
                                )
                            ) * totalPrintQty
                        // Example: a rounded unit price of 0.30 times 10 gives 3.00; with a tier
                        // price of 2.50 the savings are 0.50, so a 5.00 cart gives 4.50.
                        val savings =
                            preDiscountTotal - discountPrice
                        // No discounted total when the savings round to zero
                        if (roundToDecimals(savings.toFloat(), 2) != 0f)
                            roundToHundredths(cartTotalFloat - savings)
                        else null
                    }
                }

            // Convert raw cart item to UI model
            fun cartItemModel(ci: CartItem) = buildCartItemModel(
                cartItem = ci,
                product = requireNotNull(
                    p.products.value?.findProductById(ci.productId)
                ),
                productCatalog = viewModel.productCatalog,
                hasFilter = p.findProductById(ci.productId) != null,
                pr402 = gf.flagFlow.value,
                menuItems = gf.menuItemsFlow.value,
                min = gf.upscaleMinFlow.value.toInt(),
                max = gf.upscaleMaxFlow.value.toInt(),
            )

            // Any item whose product is missing from the catalog makes requireNotNull throw here.
            val cartItemsModel = items.map(::cartItemModel)
            // Despite the name, this holds an Int count of SimpleItem models with warnings; other
            // model types are ignored.
            val hasItemWithWarning =
                cartItemsModel.filterIsInstance<SimpleItem>()
                    .count { it.hasWarning }

            if (cartItemsModel.isNotEmpty()) {
                return Content(
                    cartItems = cartItemsModel,
                    items = ArrayList(cartItemsModel),
                    currencySymbol = currency,
                    cartTotalPrice = cartTotal,
                    priceBeforeDiscount = discountedAmount,
                    cartItemsCount = cartCount,
                    cartLimit = coupon,
                    cartLimitPriceWarning =
                        coupon?.isOverPriceLimit == true,
                    cartLimitQuantityWarning =
                        coupon?.let {
                            // A limit of 0 means no quantity check, so the result is false; with a
                            // limit of 20 and 21 items it is true.
                            val max = it.itemsLimit.takeIf { m -> m != 0 }
                                ?: return@let false
                            coupon.itemsSize > max
                        } == true,
                    selectedTab = summary ?: CartTab.All,
                    itemsToReviewCount = hasItemWithWarning,
                    showDuplicateSuccessToast = showPrices,
                )
            }
        }
        // Reached when the list is null or empty.
        return Stay
    }
}
