package tm

/**
 * The cart limit whose message a toast shows; its name is the toast's id (ItemListStore.addMessage), so a new message
 * of the same limit replaces the earlier one. Written from its callers (LimitCheckContinuation: price and quantity).
 */
enum class k_2 {
    PriceLimit,
    QuantityLimit,
}
