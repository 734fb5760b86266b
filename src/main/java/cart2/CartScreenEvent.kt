package cart2

// The events the cart screen hands to its view model; other packages add their own (e.g. TabSelected).
abstract class CartScreenEvent
