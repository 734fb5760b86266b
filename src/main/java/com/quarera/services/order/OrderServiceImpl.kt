package com.quarera.services.order

import app.sync.SyncHost

/**
 * The order service: MainActivity reads the latest orders from its local source for the orders badge, and
 * [syncOrders] brings that source in line with the orders API (on each foreground and when the orders tab opens).
 */
class OrderServiceImpl(val localSource: OrderLocalSourceImpl, private val syncHost: SyncHost) {
    suspend fun syncOrders(reason: String): Boolean = syncHost.refresh(reason)
}
