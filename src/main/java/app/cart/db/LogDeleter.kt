/*
 * Deletes the rows of logs whose id is in the given list. One placeholder is appended per id, so
 * three ids give "in (?,?,?)", and ImageQuery case 0 binds the ids as text in that order.
 */
package app.cart.db

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending

class LogDeleter(
    val database: RoomDatabase,
) {
    public suspend fun deleteLogs(ids: List<String>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM logs WHERE id in (")
        val _inputSize = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()

        // Runs as a write inside a transaction.
        performSuspending(
            database,
            false,
            true,
            ImageQuery(
                0,
                _sql,
                ids,
            ),
        )
    }
}
