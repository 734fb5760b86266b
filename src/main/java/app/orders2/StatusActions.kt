package app.orders2

/** Opens the sheet with the customer's and the order's details. */
data object ShowInfoBottomSheet : OrderAction()

/** The user pulled the live order status down to refresh it. */
data object PullToRefresh : OrderAction()

/** The user asked to load the order again after an error. */
data object RetryLoading : OrderAction()
