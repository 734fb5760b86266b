package app.checkout

import app.order3.OrderUseCase
import storage.keyvalue.KeyValueStorage
import java.util.UUID

/**
 * The checkout's order session: the order id ("<id>::<epoch millis>") kept under "orderId" in the key-value store,
 * made on first use and renewed when the backend answers that the order already exists (the order service of the
 * first commit, `com.quarera.services.order.OrderRepository`, is still pending).
 */
class CheckoutOrderSession(val storage: KeyValueStorage) : OrderUseCase {
    override fun getOrderId(): String = updateOrderId(false)

    /** Stores a new order id (always when [forceReset], else only when none is stored) and answers the current one. */
    fun updateOrderId(forceReset: Boolean): String {
        // The store answers "" for an absent key.
        val current = (storage.get(ORDER_ID_KEY, null, String::class) as String?)?.takeIf { it.isNotEmpty() }
        if (current != null && !forceReset) return current
        val id = "${UUID.randomUUID()}::${System.currentTimeMillis()}"
        storage.put(ORDER_ID_KEY, id, String::class)
        return id
    }

    companion object {
        const val ORDER_ID_KEY = "orderId"
    }
}
