package gardevia

// The mini-catalog's quantity steppers and its dismissal, as GardeViaViewModel.onEvent and its callers name them.
object DecreaseQuantityEvent : GardeViaEvent()

object IncreaseQuantityEvent : GardeViaEvent()

object CancelEvent : GardeViaEvent()
