/*
 * Builds LogEvent payloads: error events whose oversized message is cut down, and, through the
 * companion, colon-joined event message strings.
 */
package app.events.scheduler

import app.telemetry.model.LogEvent
import common.IdGenerator
import eventcodes.requireEncoding
import events.EventAction
import events.EventLevel
import events.EventSource

// ============ EventFactory ============

class EventFactory(open val clock: Clock2) {

    fun createErrorEvent(threadName: String, error: String): LogEvent {

        // Limit error string to max 16000 characters
        val maxLogEntrySize = 16000
        // A 20000-character error keeps its first 16000 characters plus the 15-character suffix,
        // 16015 in all.
        val truncatedError = if (error.length > maxLogEntrySize) {
            error.substring(0, maxLogEntrySize) + "... (truncated)"
        } else {
            error
        }

        return LogEvent(
            id = IdGenerator.newId(),
            source = EventSource.ERROR,
            level = EventLevel.ERROR,
            threadName = threadName,
            value = truncatedError,
            time = clock.now()
        )
    }

    companion object {

        fun buildEventMessage(action: EventAction, vararg values: String): String {
            // The action encoding comes first, nulls are dropped, and the rest are joined with
            // colons, giving encoding:a:b for values a and b.
            return (action.requireEncoding() + values).filterNotNull().joinToString(":")
        }
    }
}
