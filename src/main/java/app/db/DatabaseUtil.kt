package app.db

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil as its DAOs call it: runInTransactionInternal is performSuspending (a connection, maybe a transaction). */
object DatabaseUtil {
    suspend fun <R> runInTransactionInternal(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: (SQLiteConnection) -> R,
    ): R = performSuspending(db, isReadOnly, inTransaction, block)
}
