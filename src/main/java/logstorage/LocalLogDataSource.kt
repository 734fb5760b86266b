package logstorage

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import app.flow7.FailureState
import app.flow7.LoadingState
import app.flow7.Outcome
import app.logging.LogDomainModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import logapi.toJson
import response.APIResponse
import response.Done
import response.FailureResponse
import response.LocalErrorResponse
import response.ResponseBase
import response.ResponseError
import response.Success

/**
 * The logs kept on the device until they are posted (LogRepositoryImpl): the `logs` table (id, timestamp, event,
 * value as JSON text, appVersion), read oldest first. [count] follows the number of stored logs, which
 * AnalyticsSender watches to send a batch. Every call catches what it throws into its answer.
 */
class LocalLogDataSource(context: Context) : SQLiteOpenHelper(context, "logs.db", null, 1) {
    val count = MutableStateFlow(0)

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS logs (id TEXT NOT NULL PRIMARY KEY, timestamp INTEGER NOT NULL, " +
                "event TEXT NOT NULL, value TEXT NOT NULL, appVersion INTEGER NOT NULL)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun insertLog(log: LogDomainModel): ResponseBase = write {
        val row = ContentValues().apply {
            put("id", log.id)
            put("timestamp", log.timestamp)
            put("event", log.event)
            put("value", toJson(log.value).toString())
            put("appVersion", log.appVersion)
        }
        writableDatabase.insertWithOnConflict("logs", null, row, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun getLogs(): APIResponse<List<LogDomainModel>> = try {
        Success(readableDatabase.rawQuery("SELECT * FROM logs ORDER BY timestamp", null).use { cursor ->
            val logs = ArrayList<LogDomainModel>(cursor.count)
            while (cursor.moveToNext()) {
                logs += LogDomainModel(
                    cursor.getString(cursor.getColumnIndexOrThrow("id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("event")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                    Json.parseToJsonElement(cursor.getString(cursor.getColumnIndexOrThrow("value"))).jsonObject,
                    cursor.getInt(cursor.getColumnIndexOrThrow("appVersion")),
                )
            }
            logs
        })
    } catch (t: Throwable) {
        FailureResponse(t)
    }

    fun deleteLogs(logIds: List<String>): ResponseBase = write {
        // In batches, below SQLite's limit on bound parameters.
        logIds.chunked(500).forEach { ids ->
            writableDatabase.delete("logs", "id IN (${ids.joinToString(",") { "?" }})", ids.toTypedArray())
        }
    }

    private fun write(block: () -> Unit): ResponseBase = try {
        block()
        count.value = DatabaseUtils.queryNumEntries(readableDatabase, "logs").toInt()
        Done
    } catch (t: Throwable) {
        ResponseError(t)
    }
}

/** A local write's answer as an [Outcome]: LoadingState(Unit) when done, FailureState with what was thrown. */
fun ResponseBase.toUiState(): Outcome = when (this) {
    is Done -> LoadingState(Unit)
    is LocalErrorResponse -> FailureState(null, throwable)
}

/** A local read's answer as an [Outcome]: LoadingState holding the value, FailureState with what was thrown. */
fun APIResponse<*>.toUiStateFromResult(): Outcome = when (this) {
    is Success -> LoadingState(data)
    is Done -> LoadingState(Unit)
    is LocalErrorResponse -> FailureState(null, throwable)
}
