/*
 * Hands the stored value and the given SQLite connection to dao.contentFlow.emit when flag is 0,
 * and to dao.callback.accept for any other flag.
 */
package app.database

import androidx.sqlite.SQLiteConnection

class ConnectionCallback(
    val dao: GalleryMemoryDao,
    val value: GalleryMemoryEntity,
    val flag: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        if (flag == 0) {
            dao.contentFlow.emit(connection, value)
        } else {
            dao.callback.accept(connection, value)
        }
    }
}
