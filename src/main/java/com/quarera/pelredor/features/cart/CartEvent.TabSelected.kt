/*
 * Cart screen event holding the selected CartTab, annotated with its tracking event name.
 */
package com.quarera.pelredor.features.cart

import cart2.CartScreenEvent
import cart2.CartTab
import com.quarera.core.model.analytics.Track

@Track(eventName = "ui_cart_tabSelected")
data class TabSelected(val tab: CartTab) : CartScreenEvent()
