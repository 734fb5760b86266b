package com.quarera.services.order

import androidx.lifecycle.LiveData
import app.cart.db.OrderLatestDao
import com.quarera.services.localDatasource.db.AppDatabase

/** The orders kept on the device, in the app's database ([database].orderDao()). */
class OrderLocalSourceImpl(appDatabase: AppDatabase) {

    val database = OrderTables(appDatabase.logDao())

    /** The order part of AppDatabase: the orders in progress that the order sync (app.sync.SyncHost) keeps. */
    class OrderTables(val dao: OrderLatestDao) {
        fun orderDao() = this

        @Suppress("UNCHECKED_CAST")
        fun getLatestOrder(): LiveData<List<Any>> = dao.getLatestOrder() as LiveData<List<Any>>
    }
}
