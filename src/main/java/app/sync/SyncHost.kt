package app.sync


import app.cart.db.OrderLatestDao
import app.coroutines4.OrderRepository
import app.logging.AppLogger
import app.order.domain.OrderHistoryItemDomainModel
import app.response.ApiError
import app.response.SuccessResult
import orders.OrderStatus
import orders.isInProgress

/**
 * The order sync: brings the orders kept on the device (the DAO's `orderState`, and `orderLatest` holding those still in
 * progress, which MainActivity's orders badge counts) in line with the order history of the orders API. OrderServiceImpl
 * runs it on each foreground and when the orders tab opens. The first commit holds only its suspension frames
 * (`app/synccalls`), which name the members below.
 */
class SyncHost(private val repository: OrderRepository, private val dao: OrderLatestDao) {

    /** Syncs the orders; false when the history can't be read, in which case the stored orders stay as they were. */
    suspend fun refresh(reason: String): Boolean {
        val remote = load(reason) ?: return false
        merge(remote, dao.getOrderStates())
        return true
    }

    /** The order history from the API, or null (logged with the sync's [reason]) when it can't be read. */
    suspend fun load(reason: String): List<OrderHistoryItemDomainModel>? =
        when (val result = repository.getOrderHistory()) {
            is SuccessResult -> result.data.orders.filterIsInstance<OrderHistoryItemDomainModel>()
            is ApiError -> null.also { AppLogger.log("Order sync ($reason) failed: ${result.type}") }
        }

    /** Saves the orders new to the device, updates those whose status changed, removes those the history no longer holds. */
    suspend fun merge(remote: List<OrderHistoryItemDomainModel>, local: List<OrderStateEntity>) {
        val stored = local.associateBy { it.orderId }
        for (order in remote) {
            val state = stored[order.id]
            when {
                state == null -> save(order.id, order.status)
                state.orderStatus != order.status -> update(state.copy(orderStatus = order.status))
            }
        }
        val remoteIds = remote.mapTo(HashSet()) { it.id }
        local.filter { it.orderId !in remoteIds }.forEach { remove(it.orderId) }
    }

    suspend fun save(orderId: String, status: String) = update(OrderStateEntity(orderId, status))

    /** Writes the order's state; the order counts as latest while its status is a progress step before the pickup. */
    suspend fun update(state: OrderStateEntity) {
        val status = OrderStatus.fromValue(state.orderStatus)
        dao.saveOrderState(state, status.isInProgress())
    }

    suspend fun remove(orderId: String) = dao.deleteOrder(orderId)
}
