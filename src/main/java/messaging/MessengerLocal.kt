package messaging

/** The screen's snack bar as a local: MessengerLocal.local = customer.LocalSnackBarState (the same local). */
object MessengerLocal {
    val local get() = customer.LocalSnackBarState
}
