/*
 * Creates and opens the version-1 smart-crop schema for Room. createAllTables builds the
 * smart_crop table keyed by uri and the face table with an autoincrement id, then records the
 * identity hash in room_master_table. onOpen enables foreign keys and starts the database's
 * invalidation tracking.
 */
package delegate

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.quarera.pelterex.data.local.database.PelteRexDatabase_Impl

/**
 * The schema of PelteRexDatabase (version 1) on Room 2.7's RoomOpenDelegate: the `smart_crop` and `face` tables
 * that FaceDao_Impl queries.
 */
class SmartCropOpenDelegate(private val database: PelteRexDatabase_Impl) :
    RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `smart_crop` (`uri` TEXT NOT NULL, `centerX` REAL NOT NULL, " +
                "`centerY` REAL NOT NULL, `confidence` REAL NOT NULL, PRIMARY KEY(`uri`))"
        )
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `face` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`imageUri` TEXT NOT NULL, `x1` REAL NOT NULL, `y1` REAL NOT NULL, `x2` REAL NOT NULL, " +
                "`y2` REAL NOT NULL, `confidence` REAL NOT NULL)"
        )
        // Row 42 of room_master_table stores the identity hash that Room compares on later opens.
        // The same constant goes to the superclass constructor.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')"
        )
    }

    /**
     * Drops only the two data tables; room_master_table is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `smart_crop`")
        connection.execSQL("DROP TABLE IF EXISTS `face`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    /**
     * Always reports the schema as valid, so no table's columns are checked against an expected
     * layout.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)

    private companion object {
        const val IDENTITY_HASH = "5b1f0d3e2a7c4e8f9a6b3c2d1e0f4a5b"
    }
}
