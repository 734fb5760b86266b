package app.cart.db

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.sync.OrderStateEntity
import cart.OrderLatestEntity

/** The AppDatabase DAOs that no caller reads yet: each holds its database, as Room's compiler writes them. */
class FeaturesDao_Impl(private val database: RoomDatabase) : FeaturesDao

class CartCustomDesignInfoDao_Impl(private val database: RoomDatabase) : CartCustomDesignInfoDao

class UploadImageDao_Impl(private val database: RoomDatabase) : UploadImageDao

/** [OrderLatestDao] on Room 2.7's runtime, as Room's compiler writes it; the values go in as parameters. */
class OrderLatestDao_Impl(private val database: RoomDatabase) : OrderLatestDao {

    override fun getLatestOrder(): LiveData<List<OrderLatestEntity>> =
        database.invalidationTracker.createLiveData(arrayOf("orderLatest"), false) { connection ->
            connection.prepare("SELECT `orderLatestId` FROM `orderLatest`").use { stmt ->
                buildList { while (stmt.step()) add(OrderLatestEntity(stmt.getText(0))) }
            }
        }

    override suspend fun getOrderStates(): List<OrderStateEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT `orderId`, `orderStatus`, `orderUploadProgress`, `orderErrorMessage` FROM `orderState`")
                .use { stmt ->
                    buildList {
                        while (stmt.step()) add(
                            OrderStateEntity(
                                stmt.getText(0), stmt.getText(1),
                                if (stmt.isNull(2)) null else stmt.getLong(2).toInt(),
                                if (stmt.isNull(3)) null else stmt.getText(3),
                            )
                        )
                    }
                }
        }

    override suspend fun saveOrderState(state: OrderStateEntity, inProgress: Boolean) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `orderState` (`orderId`,`orderStatus`,`orderUploadProgress`,`orderErrorMessage`) VALUES (?,?,?,?)"
            ).use { stmt ->
                stmt.bindText(1, state.orderId)
                stmt.bindText(2, state.orderStatus)
                state.orderUploadProgress?.let { stmt.bindLong(3, it.toLong()) } ?: stmt.bindNull(3)
                state.orderErrorMessage?.let { stmt.bindText(4, it) } ?: stmt.bindNull(4)
                stmt.step()
            }
            val sql = if (inProgress) "INSERT OR REPLACE INTO `orderLatest` (`orderLatestId`) VALUES (?)"
            else "DELETE FROM `orderLatest` WHERE `orderLatestId` = ?"
            connection.prepare(sql).use { stmt ->
                stmt.bindText(1, state.orderId)
                stmt.step()
            }
        }
    }

    override suspend fun deleteOrder(orderId: String) {
        performSuspending(database, false, true) { connection ->
            for (sql in listOf("DELETE FROM `orderState` WHERE `orderId` = ?", "DELETE FROM `orderLatest` WHERE `orderLatestId` = ?")) {
                connection.prepare(sql).use { stmt ->
                    stmt.bindText(1, orderId)
                    stmt.step()
                }
            }
        }
    }
}

class LayerPositionDao_Impl(private val database: RoomDatabase) : LayerPositionDao
