/*
 * Implements the upload-image, order and uploaded-PDF DAOs with hand-written SQL on Room's
 * connection API. Each suspending member runs its statements inside performSuspending, whose flags
 * choose either a read-only connection for selects or a write transaction for inserts and deletes.
 * Observable reads come from createFlow or the invalidation tracker's LiveData, keyed by table
 * name, so the same select runs again after each write to that table. Row mapping looks columns up
 * by name, while inserts bind values by position, so every INSERT's column list and its bind order
 * must match.
 */
package app.cart.db

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.sync.OrderStateEntity
import cart.OrderLatestEntity
import cart.UploadImageEntity
import cart.UploadPdfEntity
import kotlinx.coroutines.flow.Flow
import upload.UploadImageDomainModel

/** The AppDatabase DAOs that no caller reads yet: each holds its database, as Room's compiler writes them. */
class FeaturesDao_Impl(private val database: RoomDatabase) : FeaturesDao

class CartCustomDesignInfoDao_Impl(private val database: RoomDatabase) : CartCustomDesignInfoDao

/** [UploadImageDao] on Room 2.7's runtime; the values go in as parameters. */
class UploadImageDao_Impl(private val database: RoomDatabase) : UploadImageDao {
    override suspend fun insert(entity: UploadImageEntity) {
        // The flags are read-only false and in-transaction true, so even this single insert runs
        // as a write transaction.
        performSuspending(database, false, true) { connection -> insert(connection, entity) }
    }

    override suspend fun insertAll(images: List<UploadImageDomainModel?>): List<UploadImageEntity> {
        // Null entries are dropped before mapping, so the answer can be shorter than the input.
        // For three images with one null, two rows are written and two entities are returned.
        val entities = images.filterNotNull().map {
            UploadImageEntity(it.imageUriString, it.compressedImageUriString, it.storageKey, it.width, it.height,
                it.initialWidth, it.orientation, it.isUploaded, it.recommendedWidth, it.lastModifiedDate)
        }
        // Every row goes in one transaction, so if one insert throws, none of the list is kept.
        // INSERT OR REPLACE overwrites a row whose key already exists instead of failing.
        performSuspending(database, false, true) { connection -> entities.forEach { insert(connection, it) } }
        return entities
    }

    /**
     * Passing a null uri makes select bind nothing, which suits this query because it has no
     * parameter.
     */
    override suspend fun getAll(): List<UploadImageEntity> =
        performSuspending(database, true, false) { connection -> select(connection, "SELECT * FROM uploadImage", null) }

    /**
     * The flow runs the select again each time uploadImage is written; the select itself runs
     * without a transaction.
     */
    override fun getAllFlow(): Flow<List<UploadImageEntity>> =
        createFlow(database, false, arrayOf("uploadImage")) { connection -> select(connection, "SELECT * FROM uploadImage", null) }

    /**
     * firstOrNull answers null when no row has this uri.
     */
    override suspend fun findByUri(imageUri: String?): UploadImageEntity? = performSuspending(database, true, false) { connection ->
        select(connection, "SELECT * FROM uploadImage WHERE imageUri = ?", imageUri.orEmpty()).firstOrNull()
    }

    override suspend fun delete() {
        // Only rows whose uploaded flag is 0 are removed; uploaded records stay.
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM uploadImage WHERE uploaded == 0").use { it.step() }
        }
    }

    /**
     * Shared by insert and insertAll so that both bind the columns the same way; the caller's
     * performSuspending provides the transaction.
     */
    private fun insert(connection: SQLiteConnection, entity: UploadImageEntity) {
        connection.prepare(
            "INSERT OR REPLACE INTO `uploadImage` (`imageUri`, `compressedImageUri`, `storageKey`, `width`, `height`, " +
                "`initialWidth`, `orientation`, `recommendedWidth`, `uploaded`, `imageLastModifiedDate`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        ).use { stmt ->
            with(entity) {
                // The three text columns take parameters 1 to 3.
                listOf(imageUriString, compressedImageUriString, storageKey).forEachIndexed { i, v -> stmt.bindText(i + 1, v) }
                // Parameters 4 to 9 follow the INSERT's column order from width through uploaded,
                // so recommendedWidth comes before the upload flag; the flag is stored as 1 or 0.
                listOf(width, height, initialWidth, orientation, recommendedWidth, if (isUploaded) 1 else 0)
                    .forEachIndexed { i, v -> stmt.bindLong(i + 4, v.toLong()) }
                // The last-modified date is bound as a Long as it stands, with no Int conversion.
                stmt.bindLong(10, imageLastModifiedDate)
            }
            stmt.step()
        }
    }

    /**
     * Binds the uri to the first parameter only when it is non-null, so one helper serves both the
     * filtered and the unfiltered query.
     */
    private fun select(connection: SQLiteConnection, sql: String, imageUri: String?): List<UploadImageEntity> =
        connection.prepare(sql).use { stmt ->
            imageUri?.let { stmt.bindText(1, it) }
            // Indexes are resolved by name once per query, before stepping, and
            // getColumnIndexOrThrow fails if a column is missing. The entity takes the upload flag
            // before recommendedWidth, the reverse of the INSERT's order.
            val columns = listOf("imageUri", "compressedImageUri", "storageKey", "width", "height", "initialWidth",
                "orientation", "uploaded", "recommendedWidth", "imageLastModifiedDate").map { getColumnIndexOrThrow(stmt, it) }
            val rows = mutableListOf<UploadImageEntity>()
            while (stmt.step()) {
                // The upload flag reads back as true for any non-zero value.
                rows += UploadImageEntity(
                    stmt.getText(columns[0]), stmt.getText(columns[1]), stmt.getText(columns[2]),
                    stmt.getLong(columns[3]).toInt(), stmt.getLong(columns[4]).toInt(), stmt.getLong(columns[5]).toInt(),
                    stmt.getLong(columns[6]).toInt(), stmt.getLong(columns[7]) != 0L, stmt.getLong(columns[8]).toInt(),
                    stmt.getLong(columns[9]),
                )
            }
            rows
        }
}

/** [OrderLatestDao] on Room 2.7's runtime, as Room's compiler writes it; the values go in as parameters. */
class OrderLatestDao_Impl(private val database: RoomDatabase) : OrderLatestDao {

    /**
     * The LiveData runs the select again on each invalidation of orderLatest and reads only column
     * 0, the order id.
     */
    override fun getLatestOrder(): LiveData<List<OrderLatestEntity>> =
        database.invalidationTracker.createLiveData(arrayOf("orderLatest"), false) { connection ->
            connection.prepare("SELECT `orderLatestId` FROM `orderLatest`").use { stmt ->
                buildList { while (stmt.step()) add(OrderLatestEntity(stmt.getText(0))) }
            }
        }

    /**
     * Read-only and outside a transaction. Progress and error message are checked with isNull, so
     * missing values come back as null rather than 0 or text.
     */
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
        // Both statements share one write transaction, so the state row and the in-progress
        // membership change together or not at all.
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `orderState` (`orderId`,`orderStatus`,`orderUploadProgress`,`orderErrorMessage`) VALUES (?,?,?,?)"
            ).use { stmt ->
                stmt.bindText(1, state.orderId)
                stmt.bindText(2, state.orderStatus)
                // A null progress or message is bound as SQL NULL, which is how getOrderStates
                // reads an absent value back.
                state.orderUploadProgress?.let { stmt.bindLong(3, it.toLong()) } ?: stmt.bindNull(3)
                state.orderErrorMessage?.let { stmt.bindText(4, it) } ?: stmt.bindNull(4)
                stmt.step()
            }
            // When inProgress is true the id is inserted or replaced, so repeating the call does
            // no harm. When it is false the id is deleted, and deleting an id that is absent
            // changes nothing.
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

/** [LayerPositionDao] on Room 2.7's runtime; the values go in as parameters. */
class LayerPositionDao_Impl(private val database: RoomDatabase) : LayerPositionDao {
    override suspend fun saveUploadedPdf(entity: UploadPdfEntity) {
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO `uploadPdf` (`pdfUri`,`designInfoId`,`layerId`,`storageKey`,`isUploaded`) VALUES (?,?,?,?,?)"
            ).use {
                // The four text columns take parameters 1 to 4 in INSERT order, and the upload
                // flag takes parameter 5 as 1 or 0.
                listOf(entity.pdfUri, entity.designInfoId, entity.layerId, entity.storageKey).forEachIndexed { i, v -> it.bindText(i + 1, v) }
                it.bindLong(5, if (entity.isUploaded) 1 else 0)
                it.step()
            }
        }
    }

    /**
     * All three keys must match; firstOrNull answers null when no row does.
     */
    override suspend fun getUploadedPdf(pdfUri: String, designInfoId: String, layerId: String): UploadPdfEntity? =
        performSuspending(database, true, false) { connection ->
            selectPdfs(connection, "SELECT * FROM uploadPdf WHERE pdfUri = ? AND designInfoId = ? AND layerId = ?", pdfUri, designInfoId, layerId)
                .firstOrNull()
        }

    override suspend fun getAllUploadedPdfs(): List<UploadPdfEntity> =
        performSuspending(database, true, false) { connection -> selectPdfs(connection, "SELECT * FROM uploadPdf") }

    override suspend fun deleteUploadedPdfs() {
        // Removes every uploadPdf row, whatever its upload state.
        performSuspending(database, false, true) { connection -> connection.prepare("DELETE FROM uploadPdf").use { it.step() } }
    }

    override suspend fun deleteAll() {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM uploadPdf WHERE isUploaded= ?").use { it.bindLong(1, 0); it.step() }
        }
    }

    /**
     * The vararg values bind to parameters 1 to n in order; with no values, nothing is bound.
     */
    private fun selectPdfs(connection: SQLiteConnection, sql: String, vararg args: String): List<UploadPdfEntity> =
        connection.prepare(sql).use { stmt ->
            args.forEachIndexed { i, v -> stmt.bindText(i + 1, v) }
            val columns = listOf("pdfUri", "designInfoId", "layerId", "storageKey", "isUploaded").map { getColumnIndexOrThrow(stmt, it) }
            val rows = mutableListOf<UploadPdfEntity>()
            while (stmt.step()) {
                rows += UploadPdfEntity(
                    stmt.getText(columns[0]), stmt.getText(columns[1]), stmt.getText(columns[2]), stmt.getText(columns[3]),
                    stmt.getLong(columns[4]) != 0L,
                )
            }
            rows
        }
}
