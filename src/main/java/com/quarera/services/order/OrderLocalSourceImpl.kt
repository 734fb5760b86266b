package com.quarera.services.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cart.db.OrderLatestDao
import com.quarera.services.localDatasource.db.AppDatabase

/** The orders kept on the device, in the app's database ([database].orderDao()). */
class OrderLocalSourceImpl(appDatabase: AppDatabase) {

    val database = OrderTables(appDatabase.logDao())

    /**
     * The order part of AppDatabase. Its DAO (OrderLatestDao) declares no table or query in the first commit, so no
     * order is stored on the device and the latest-order list stays empty (the orders badge stays hidden).
     */
    class OrderTables(val dao: OrderLatestDao) {
        private val latestOrders = MutableLiveData<List<Any>>(emptyList())

        fun orderDao() = this

        fun getLatestOrder(): LiveData<List<Any>> = latestOrders
    }
}
