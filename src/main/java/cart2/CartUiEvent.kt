package cart2

// The cart events keyed by cartItemId (boost, edit).
abstract class CartUiEvent
