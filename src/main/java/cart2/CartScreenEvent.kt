package cart2

import com.quarera.pelredor.features.cart.CartEvent

// The events the cart screen hands to its view model; other packages add their own (e.g. TabSelected).
abstract class CartScreenEvent : CartEvent()
