package com.quarera.pelredor.features.cart

import cart2.CartTab

/**
 * The events that the cart view model (`cart2.CartViewModel.onEvent`) takes: the screen's item and menu events
 * (`cart2.CartScreenEvent`) and the tab switch, which the tab row's lambdas send as [TabSelected].
 */
abstract class CartEvent {
    data class TabSelected(val tab: CartTab) : CartEvent()
}
