package orders

/**
 * An order's status as the order screens read it, one entry per status string of the API (the serial names of
 * `app.order2.OrderStatusDto2`). The other names callers give it (`orderstatus.OrderStatus`,
 * `app.orders.OrderStatus`, `app.ui.common.OrderStatus`) point here.
 */
enum class OrderStatus(val value: String) {
    PERSISTED("persisted"),
    POSTED("posted"),
    READY_FOR_PICKUP("ready_for_pickup"),
    PICKED_UP("picked_up"),
    PAID("paid"),
    FAILED("failed"),
    FAILED_PERMANENTLY("failed_permanently"),
    PAYMENT_CANCELED("payment_canceled"),
    REFUND_PENDING("refund_pending"),
    REFUNDED("refunded"),
    DESTROYED("destroyed"),
    UNKNOWN("");

    companion object {
        /** The entry for [value]; UNKNOWN for a status string the app doesn't know. */
        fun fromValue(value: String?): OrderStatus = entries.firstOrNull { it.value == value } ?: UNKNOWN

        fun parse(value: String?): OrderStatus = fromValue(value)

        /** True once the order is paid for: paid at the store or picked up. */
        fun isSettled(value: String?): Boolean = fromValue(value).let { it == PAID || it == PICKED_UP }
    }
}
