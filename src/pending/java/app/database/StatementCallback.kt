/*
 * Single-argument function object whose flag picks one of four jobs. Flag 0 deletes the
 * gallery_memories row whose id equals offset. Flag 1 reads workspec rows into WorkSpec objects,
 * with offset feeding the LIMIT. Flag 2 emits a run of consecutive ints to a ValueObserver. Any
 * other flag rebuilds a list of DesignerItemPageUiModel with a boolean that is true only at index
 * offset. The argument is cast to the type its flag expects, so a mismatch throws
 * ClassCastException; branches 0 and 2 return Unit, branch 1 returns an ArrayList, and the last
 * branch returns a list or null.
 */
package app.database

import androidx.compose.runtime.snapshots.Snapshot
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.impl.model.WorkSpec
import app.designer.DesignerItemPageUiModel
import app.layout.PrefetchHost
import app.ui5.ValueObserver
import app.work.WorkColumnConverters

/**
 * offset is read by every branch: as a row id, as the base of a row limit, as the first emitted
 * value or as a list index.
 */
class StatementCallback(
    val offset: Int,
    val flag: Int
) : (Any?) -> Any? {
    /**
     * Fixes flag at 2, so instances built this way always take the observer branch; host is not
     * stored.
     */
    constructor(host: PrefetchHost, offset: Int) : this(offset, 2)

    /**
     * For the last branch, a null list yields null through the safe call. Otherwise each model is
     * rebuilt with its position and designer kept, and the middle argument is true only where
     * index equals offset. For three models and offset 1 the flags are false, true, false; an
     * offset outside the list leaves all of them false.
     */
    override fun invoke(param: Any?): Any? = when(flag) {
        0 -> {
            // The id bound is offset widened to Long, and the finally block closes the statement
            // even when step throws.
            val statement = (param as SQLiteConnection).prepare("DELETE FROM gallery_memories WHERE id = ?")
            try {
                statement.bindLong(1, offset.toLong())
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        1 -> {
            val offset = offset
            // Reads rows with state 0 and schedule_requested_at of -1, oldest last_enqueue_time
            // first. The LIMIT is offset minus the count of rows that have schedule_requested_at
            // other than -1, empty content_uri_triggers and a state outside 2, 3 and 5, floored at
            // zero. For example, offset 20 with 15 such rows allows 5 results, and with 25 such
            // rows it allows none.
            val statement = (param as SQLiteConnection).prepare(
                "SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY " +
                        "last_enqueue_time LIMIT (" +
                        "SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND " +
                        "LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))"
            )
            // Rows are collected in query order, so the list stays sorted by last_enqueue_time.
            val result = ArrayList<WorkSpec>()
            try {
                statement.bindLong(1, offset.toLong())
                // Column indices are looked up by name once, before the loop.
                // getColumnIndexOrThrow throws when a name is missing from the result, so a
                // renamed column fails here instead of being read from the wrong position.
                val iClm = getColumnIndexOrThrow(statement, "id")
                val iClm2 = getColumnIndexOrThrow(statement, "state")
                val iClm3 = getColumnIndexOrThrow(statement, "worker_class_name")
                val iClm4 = getColumnIndexOrThrow(statement, "input_merger_class_name")
                val iClm5 = getColumnIndexOrThrow(statement, "input")
                val iClm6 = getColumnIndexOrThrow(statement, "output")
                val iClm7 = getColumnIndexOrThrow(statement, "initial_delay")
                val iClm8 = getColumnIndexOrThrow(statement, "interval_duration")
                val iClm9 = getColumnIndexOrThrow(statement, "flex_duration")
                val iClm10 = getColumnIndexOrThrow(statement, "run_attempt_count")
                val iClm11 = getColumnIndexOrThrow(statement, "backoff_policy")
                val iClm12 = getColumnIndexOrThrow(statement, "backoff_delay_duration")
                val iClm13 = getColumnIndexOrThrow(statement, "last_enqueue_time")
                val iClm14 = getColumnIndexOrThrow(statement, "minimum_retention_duration")
                val iClm15 = getColumnIndexOrThrow(statement, "schedule_requested_at")
                val iClm16 = getColumnIndexOrThrow(statement, "run_in_foreground")
                val iClm17 = getColumnIndexOrThrow(statement, "out_of_quota_policy")
                val iClm18 = getColumnIndexOrThrow(statement, "period_count")
                val iClm19 = getColumnIndexOrThrow(statement, "generation")
                val iClm20 = getColumnIndexOrThrow(statement, "next_schedule_time_override")
                val iClm21 = getColumnIndexOrThrow(statement, "next_schedule_time_override_generation")
                val iClm22 = getColumnIndexOrThrow(statement, "stop_reason")
                val iClm23 = getColumnIndexOrThrow(statement, "trace_tag")
                val iClm24 = getColumnIndexOrThrow(statement, "backoff_on_system_interruptions")
                val iClm25 = getColumnIndexOrThrow(statement, "required_network_type")
                val iClm26 = getColumnIndexOrThrow(statement, "required_network_request")
                val iClm27 = getColumnIndexOrThrow(statement, "requires_charging")
                val iClm28 = getColumnIndexOrThrow(statement, "requires_device_idle")
                val iClm29 = getColumnIndexOrThrow(statement, "requires_battery_not_low")
                val iClm30 = getColumnIndexOrThrow(statement, "requires_storage_not_low")
                val iClm31 = getColumnIndexOrThrow(statement, "trigger_content_update_delay")
                val iClm32 = getColumnIndexOrThrow(statement, "trigger_max_content_delay")
                val iClm33 = getColumnIndexOrThrow(statement, "content_uri_triggers")
                // Each step moves to the next row and returns false after the last one, so an
                // empty result leaves the list empty.
                while (statement.step()) {
                    var blob: ByteArray
                    val _tmpId = statement.getText(iClm)
                    // Integer columns holding enums go through WorkColumnConverters to become
                    // their typed values.
                    val _tmpState = WorkColumnConverters.toWorkInfoState(statement.getLong(iClm2).toInt())
                    val _tmpWorkerClassName = statement.getText(iClm3)
                    val _tmpInputMergerClassName = statement.getText(iClm4)
                    // The same blob variable is reused for input, output and the content-URI
                    // triggers, each decoded right after it is read.
                    blob = statement.getBlob(iClm5)
                    val _tmpInput = Data.fromByteArray(blob)
                    blob = statement.getBlob(iClm6)
                    val _tmpOutput = Data.fromByteArray(blob)
                    val _tmpInitialDelay = statement.getLong(iClm7)
                    val _tmpIntervalDuration = statement.getLong(iClm8)
                    val _tmpFlexDuration = statement.getLong(iClm9)
                    val _tmpRunAttemptCount = statement.getLong(iClm10).toInt()
                    val _tmpBackoffPolicy = WorkColumnConverters.toBackoffPolicy(statement.getLong(iClm11).toInt())
                    val _tmpBackoffDelayDuration = statement.getLong(iClm12)
                    val _tmpLastEnqueueTime = statement.getLong(iClm13)
                    val _tmpMinimumRetentionDuration = statement.getLong(iClm14)
                    val _tmpScheduleRequestedAt = statement.getLong(iClm15)
                    // _tmp holds run_in_foreground; any nonzero stored value becomes true.
                    val _tmp = (statement.getLong(iClm16).toInt() != 0)
                    val _tmpOutOfQuotaPolicy = WorkColumnConverters.toOutOfQuotaPolicy(statement.getLong(iClm17).toInt())
                    val _tmpPeriodCount = statement.getLong(iClm18).toInt()
                    val _tmpGeneration = statement.getLong(iClm19).toInt()
                    val _tmpNextScheduleTimeOverride = statement.getLong(iClm20)
                    val _tmpNextScheduleTimeOverrideGeneration = statement.getLong(iClm21).toInt()
                    val _tmpStopReason = statement.getLong(iClm22).toInt()
                    // Only trace_tag and backoff_on_system_interruptions are checked with isNull;
                    // every other column is read as stored.
                    val _tmpTraceTag = if (statement.isNull(iClm23)) null else statement.getText(iClm23)
                    val _tmp2: Int? = if (statement.isNull(iClm24)) null else statement.getLong(iClm24).toInt()
                    // A null column stays null, 0 becomes false and any other value becomes true.
                    val _tmpBackoffOnSystemInterruptions = if (_tmp2 == null) null else _tmp2 != 0
                    val _tmpRequiredNetworkType = WorkColumnConverters.toNetworkType(statement.getLong(iClm25).toInt())
                    val _tmpRequiredNetworkRequest = WorkColumnConverters.toNetworkRequest(statement.getBlob(iClm26))
                    val _tmpRequiresCharging = (statement.getLong(iClm27).toInt() != 0)
                    val _tmpRequiresDeviceIdle = (statement.getLong(iClm28).toInt() != 0)
                    val _tmpRequiresBatteryNotLow = (statement.getLong(iClm29).toInt() != 0)
                    val _tmpRequiresStorageNotLow = (statement.getLong(iClm30).toInt() != 0)
                    val _tmpTriggerContentUpdateDelay = statement.getLong(iClm31)
                    val _tmpTriggerMaxContentDelay = statement.getLong(iClm32)
                    blob = statement.getBlob(iClm33)
                    val _tmpContentUriTriggers = WorkColumnConverters.toContentUriTriggers(blob)
                    // The nine constraint columns are combined into one Constraints, which
                    // WorkSpec receives as its tenth argument.
                    val _tmpConstraints = Constraints(
                        _tmpRequiredNetworkRequest,
                        _tmpRequiredNetworkType,
                        _tmpRequiresCharging,
                        _tmpRequiresDeviceIdle,
                        _tmpRequiresBatteryNotLow,
                        _tmpRequiresStorageNotLow,
                        _tmpTriggerContentUpdateDelay,
                        _tmpTriggerMaxContentDelay,
                        _tmpContentUriTriggers
                    )
                    // All arguments are positional, so their order must match the WorkSpec
                    // constructor exactly; swapping two Long durations would compile and silently
                    // store wrong values.
                    val item = WorkSpec(
                        _tmpId,
                        _tmpState,
                        _tmpWorkerClassName,
                        _tmpInputMergerClassName,
                        _tmpInput,
                        _tmpOutput,
                        _tmpInitialDelay,
                        _tmpIntervalDuration,
                        _tmpFlexDuration,
                        _tmpConstraints,
                        _tmpRunAttemptCount,
                        _tmpBackoffPolicy,
                        _tmpBackoffDelayDuration,
                        _tmpLastEnqueueTime,
                        _tmpMinimumRetentionDuration,
                        _tmpScheduleRequestedAt,
                        _tmp,
                        _tmpOutOfQuotaPolicy,
                        _tmpPeriodCount,
                        _tmpGeneration,
                        _tmpNextScheduleTimeOverride,
                        _tmpNextScheduleTimeOverrideGeneration,
                        _tmpStopReason,
                        _tmpTraceTag,
                        _tmpBackoffOnSystemInterruptions
                    )
                    result.add(item)
                }
                // The list is returned from inside try, and finally still closes the statement
                // before the list reaches the caller.
                result
            } finally {
                statement.close()
            }
        }
        2 -> {
            // count decides how many values are emitted, starting from offset.
            val observer = param as ValueObserver
            val count = observer.count
            val initialValue = offset
            Snapshot.withoutReadObservation { }
            // -1 means no count was set; two items are used then
            val effectiveCount = if (count == -1) 2 else count
            // With offset 5 and count -1 this emits 5 and 6; with count 3 it emits 5, 6 and 7; a
            // count of 0 or any negative other than -1 emits nothing.
            for (i in 0 until effectiveCount) {
                observer.emit(initialValue + i)
            }
            Unit
        }
        else -> (param as List<DesignerItemPageUiModel>?)?.mapIndexed { index, uiModel ->
            DesignerItemPageUiModel(
                uiModel.position,
                index == offset,
                uiModel.designer
            )
        }
    }
}
