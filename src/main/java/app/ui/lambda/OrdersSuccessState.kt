/*
 * Holds pending and past order lists, a refresh flag and optional map or dialer parameters as the
 * success variant of OrdersState.
 */
package app.ui.lambda

data class OrdersSuccessState(
    val pendingOrders: List<Any>,
    val pastOrders: List<Any>,
    val dataRefreshInProgress: Boolean,
    val openMapParams: OpenMapParams?,
    val openDialerParams: OpenDialerParams?
) : OrdersState() {
    /**
     * Prints with the label Success rather than the class name.
     */
    override fun toString(): String {
        return "Success(pendingOrders=" + pendingOrders + ", pastOrders=" + pastOrders + ", dataRefreshInProgress=" +
            dataRefreshInProgress + ", openMapParams=" + openMapParams + ", openDialerParams=" + openDialerParams + ")"
    }
}
