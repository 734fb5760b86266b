/*
 * Runs a caller-supplied SQL statement with text arguments on a given connection. caseIndex
 * chooses whether to execute it once and return Unit (case 0) or to read every row into a list of
 * UploadImageEntity (any other value). Both paths bind args in order to 1-based positions and
 * close the statement in finally, even when binding or reading throws. The result is typed Any, so
 * callers cast it to what their case returns; LogDeleter uses case 0 for its delete.
 */
package app.cart.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import cart.UploadImageEntity

/**
 * Only caseIndex 0 selects the execute-once branch, and every other value reads rows; sql and args
 * are fixed at construction.
 */
class ImageQuery(
    val caseIndex: Int,
    val sql: String,
    val args: List<String>,
) : Function1<SQLiteConnection, Any> {
    /**
     * Returns Any, so the caller casts it: Unit from case 0, ArrayList<UploadImageEntity>
     * otherwise.
     */
    override fun invoke(connection: SQLiteConnection): Any {
        when (caseIndex) {
            0 -> {
                val sql = sql
                val args = args
                val statement = connection.prepare(sql)
                try {
                    // Binding positions start at 1, as SQLite expects. For example, args ["a",
                    // "b"] bind "a" to the first placeholder and "b" to the second, so args must
                    // match the placeholders in count and order.
                    var index = 1
                    for (bindValue in args) {
                        statement.bindText(index, bindValue)
                        index++
                    }
                    // A single step runs the statement, and any rows it might return are not read.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            else -> {
                val sql = sql
                val args = args
                val statement = connection.prepare(sql)
                val _result: ArrayList<UploadImageEntity>
                try {
                    var index = 1
                    for (bindValue in args) {
                        statement.bindText(index, bindValue)
                        index++
                    }
                    // Columns are looked up by name after binding, so the SQL must return all ten
                    // names; otherwise getColumnIndexOrThrow throws and finally still closes the
                    // statement.
                    val _stmtIndex_imageUri = getColumnIndexOrThrow(statement, "imageUri")
                    val _stmtIndex_compressedImageUri = getColumnIndexOrThrow(statement, "compressedImageUri")
                    val _stmtIndex_storageKey = getColumnIndexOrThrow(statement, "storageKey")
                    val _stmtIndex_width = getColumnIndexOrThrow(statement, "width")
                    val _stmtIndex_height = getColumnIndexOrThrow(statement, "height")
                    val _stmtIndex_initialWidth = getColumnIndexOrThrow(statement, "initialWidth")
                    val _stmtIndex_orientation = getColumnIndexOrThrow(statement, "orientation")
                    val _stmtIndex_uploaded = getColumnIndexOrThrow(statement, "uploaded")
                    val _stmtIndex_recommendedWidth = getColumnIndexOrThrow(statement, "recommendedWidth")
                    val _stmtIndex_imageLastModifiedDate = getColumnIndexOrThrow(statement, "imageLastModifiedDate")
                    _result = ArrayList()
                    while (statement.step()) {
                        val _tmp_imageUri: String
                        _tmp_imageUri = statement.getText(_stmtIndex_imageUri)
                        val _tmp_compressedImageUri: String
                        _tmp_compressedImageUri = statement.getText(_stmtIndex_compressedImageUri)
                        val _tmp_storageKey: String
                        _tmp_storageKey = statement.getText(_stmtIndex_storageKey)
                        val _tmp_width: Int
                        // Integer columns are narrowed with toInt, which keeps the low 32 bits;
                        // imageLastModifiedDate stays Long.
                        _tmp_width = statement.getLong(_stmtIndex_width).toInt()
                        val _tmp_height: Int
                        _tmp_height = statement.getLong(_stmtIndex_height).toInt()
                        val _tmp_initialWidth: Int
                        _tmp_initialWidth = statement.getLong(_stmtIndex_initialWidth).toInt()
                        val _tmp_orientation: Int
                        _tmp_orientation = statement.getLong(_stmtIndex_orientation).toInt()
                        val _tmp_uploaded: Boolean
                        // uploaded is true for any nonzero value, so 1 and 2 both give true.
                        _tmp_uploaded = statement.getLong(_stmtIndex_uploaded).toInt() != 0
                        val _tmp_recommendedWidth: Int
                        _tmp_recommendedWidth = statement.getLong(_stmtIndex_recommendedWidth).toInt()
                        val _tmp_imageLastModifiedDate: Long
                        _tmp_imageLastModifiedDate = statement.getLong(_stmtIndex_imageLastModifiedDate)
                        val _item = UploadImageEntity(
                            imageUriString = _tmp_imageUri,
                            compressedImageUriString = _tmp_compressedImageUri,
                            storageKey = _tmp_storageKey,
                            width = _tmp_width,
                            height = _tmp_height,
                            initialWidth = _tmp_initialWidth,
                            orientation = _tmp_orientation,
                            isUploaded = _tmp_uploaded,
                            recommendedWidth = _tmp_recommendedWidth,
                            imageLastModifiedDate = _tmp_imageLastModifiedDate,
                        )
                        _result.add(_item)
                    }
                } finally {
                    statement.close()
                }
                // A query that matches no rows returns an empty list.
                return _result
            }
        }
    }
}
