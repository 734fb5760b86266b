/*
 * Implements the smart-crop DAO on Room's connection API, running each call through
 * performSuspending. The two queries and the face delete hand the connection to
 * SqlStatementRunner, picked by a kind number, and cast its untyped result. The two inserts go
 * through insert adapters that bind entity fields to INSERT OR REPLACE statements.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.imagecache.SqlStatementRunner
import app.pelterex.FaceEntity
import app.pelterex.PelteRexEntity

/**
 * [FaceDao] on Room 2.7's runtime, as Room's compiler writes it (the build runs no annotation processor); its queries
 * run through the first commit's statement lambda [SqlStatementRunner] (kinds 13-15).
 */
class FaceDao_Impl(private val database: RoomDatabase) : FaceDao {

    /**
     * Placeholders 1 to 4 follow the query's column order. A row whose uri already exists is
     * replaced, since uri is the table's primary key.
     */
    private val insertAdapter = object : EntityInsertAdapter<PelteRexEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `smart_crop` (`uri`,`centerX`,`centerY`,`confidence`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: PelteRexEntity) {
            statement.bindText(1, entity.imageUri)
            statement.bindDouble(2, entity.centerX.toDouble())
            statement.bindDouble(3, entity.centerY.toDouble())
            statement.bindDouble(4, entity.confidence.toDouble())
        }
    }

    /**
     * An entity id of 0 becomes NULL through nullif, so SQLite assigns a fresh autoincrement id.
     * Any other id, for example 7, replaces the face row with id 7.
     */
    private val batchInsertAdapter = object : EntityInsertAdapter<FaceEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `face` (`id`,`imageUri`,`x1`,`y1`,`x2`,`y2`,`confidence`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: FaceEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.imageUri)
            statement.bindDouble(3, entity.x1.toDouble())
            statement.bindDouble(4, entity.y1.toDouble())
            statement.bindDouble(5, entity.x2.toDouble())
            statement.bindDouble(6, entity.y2.toDouble())
            statement.bindDouble(7, entity.confidence.toDouble())
        }
    }

    /**
     * The flags true, false ask for a read-only connection without a transaction. The nullable
     * cast lets the runner's result be null.
     */
    override suspend fun getPelteRex(uri: String): PelteRexEntity? =
        performSuspending(database, true, false) { connection -> SqlStatementRunner(uri, 13)(connection) as PelteRexEntity? }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getFaces(imageUri: String): List<FaceEntity> =
        performSuspending(database, true, false) { connection -> SqlStatementRunner(imageUri, 14)(connection) as List<FaceEntity> }

    /**
     * The flags false, true ask for a writable connection inside a transaction. The same holds for
     * both inserts below.
     */
    override suspend fun deleteFaces(imageUri: String) {
        performSuspending(database, false, true) { connection -> SqlStatementRunner(imageUri, 15)(connection) }
    }

    override suspend fun insertPelteRex(entity: PelteRexEntity) {
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, entity) }
    }

    override suspend fun insertFaces(faces: List<FaceEntity>) {
        // The list overload binds and runs the statement once per face, all within the transaction
        // opened by performSuspending.
        performSuspending(database, false, true) { connection -> batchInsertAdapter.insert(connection, faces) }
    }
}
