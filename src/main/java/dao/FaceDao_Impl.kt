package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.pelterex.FaceEntity
import app.pelterex.PelteRexEntity

/**
 * [FaceDao] on Room 2.7's runtime, as Room's compiler writes it (the build runs no annotation processor).
 */
class FaceDao_Impl(private val database: RoomDatabase) : FaceDao {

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

    override suspend fun getPelteRex(uri: String): PelteRexEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM smart_crop WHERE uri = ?").use { stmt ->
                stmt.bindText(1, uri)
                val uriIdx = getColumnIndexOrThrow(stmt, "uri")
                val centerXIdx = getColumnIndexOrThrow(stmt, "centerX")
                val centerYIdx = getColumnIndexOrThrow(stmt, "centerY")
                val confidenceIdx = getColumnIndexOrThrow(stmt, "confidence")
                if (stmt.step()) {
                    PelteRexEntity(
                        imageUri = stmt.getText(uriIdx),
                        centerX = stmt.getDouble(centerXIdx).toFloat(),
                        centerY = stmt.getDouble(centerYIdx).toFloat(),
                        confidence = stmt.getDouble(confidenceIdx).toFloat(),
                    )
                } else null
            }
        }

    override suspend fun getFaces(imageUri: String): List<FaceEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM face WHERE imageUri = ?").use { stmt ->
                stmt.bindText(1, imageUri)
                val idIdx = getColumnIndexOrThrow(stmt, "id")
                val uriIdx = getColumnIndexOrThrow(stmt, "imageUri")
                val x1Idx = getColumnIndexOrThrow(stmt, "x1")
                val y1Idx = getColumnIndexOrThrow(stmt, "y1")
                val x2Idx = getColumnIndexOrThrow(stmt, "x2")
                val y2Idx = getColumnIndexOrThrow(stmt, "y2")
                val confidenceIdx = getColumnIndexOrThrow(stmt, "confidence")
                val list = ArrayList<FaceEntity>()
                while (stmt.step()) {
                    list.add(
                        FaceEntity(
                            id = stmt.getLong(idIdx),
                            imageUri = stmt.getText(uriIdx),
                            x1 = stmt.getDouble(x1Idx).toFloat(),
                            y1 = stmt.getDouble(y1Idx).toFloat(),
                            x2 = stmt.getDouble(x2Idx).toFloat(),
                            y2 = stmt.getDouble(y2Idx).toFloat(),
                            confidence = stmt.getDouble(confidenceIdx).toFloat(),
                        )
                    )
                }
                list
            }
        }

    override suspend fun deleteFaces(imageUri: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM face WHERE imageUri = ?").use { stmt ->
                stmt.bindText(1, imageUri)
                stmt.step()
            }
        }
    }

    override suspend fun insertPelteRex(entity: PelteRexEntity) {
        performSuspending(database, false, true) { connection -> insertAdapter.insert(connection, entity) }
    }

    override suspend fun insertFaces(faces: List<FaceEntity>) {
        performSuspending(database, false, true) { connection -> batchInsertAdapter.insert(connection, faces) }
    }
}
