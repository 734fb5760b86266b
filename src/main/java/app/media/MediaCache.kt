/*
 * Writes UpscaleEntity rows into the upscale table, replacing any row with the same key; Room's
 * insert prepares createQuery's SQL and then calls bind for each entity.
 */
package app.media

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import upscale.UpscaleEntity

/** MediaHolder's insert adapter of [UpscaleEntity] rows (Room's EntityInsertAdapter; kind 0 is the only one built). */
class MediaCache(private val kind: Int) : EntityInsertAdapter<UpscaleEntity>() {
    override fun createQuery() =
        "INSERT OR REPLACE INTO `upscale` (`originalImageUri`,`originalStorageKey`,`upscaledImageUri`,`upscaledStorageKey`,`upscaledWidth`,`upscaledHeight`,`createdDate`) VALUES (?,?,?,?,?,?,?)"

    /**
     * Binding positions 1 to 7 follow the column order in createQuery, so changing one order means
     * changing the other.
     */
    override fun bind(statement: SQLiteStatement, entity: UpscaleEntity) {
        statement.bindText(1, entity.originalImageUri)
        statement.bindText(2, entity.originalStorageKey)
        statement.bindText(3, entity.upscaledImageUri)
        statement.bindText(4, entity.upscaledStorageKey)
        // The dimensions are widened to Long, the integer type that SQLiteStatement binds.
        statement.bindLong(5, entity.upscaledWidth.toLong())
        statement.bindLong(6, entity.upscaledHeight.toLong())
        statement.bindLong(7, entity.createdDate)
    }
}
