package app.renvilia

/** What [RenviLiaBottomSheet] hands its onResult on each dismissal: whether its photos or the cart changed meanwhile. */
data class DismissResult(val itemsChanged: Boolean, val cartChanged: Boolean)
