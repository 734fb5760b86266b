package app.cart

/** The cart item that the cart, checkout and analytics files name; it is [CartItemDomainModel]. */
typealias CartItem = CartItemDomainModel
