package com.quarera.services.analytics.tracker

import app.cart.CartItem

/** A placed order's item as the order events carry it. */
fun toTrackingItem(cartItem: CartItem, isStaff: Boolean, isHighlighted: Boolean): Map<String, Any?> = mapOf(
    "productId" to cartItem.productId,
    "productName" to cartItem.productName,
    "quantity" to cartItem.quantity,
    "price" to cartItem.price,
    "currency" to cartItem.currency,
    "isStaff" to isStaff,
    "isHighlighted" to isHighlighted,
)
