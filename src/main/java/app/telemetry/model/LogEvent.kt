package app.telemetry.model

import eventcodes.requireEncoding

/**
 * One monitoring event. The SDK's files name the thread and value fields tag and message in the
 * Koin logger, and build a ping from its actions; order is the time, which sorts the buffer.
 */
class LogEvent(
    val id: String,
    val source: EventSource,
    val level: EventLevel,
    val threadName: String,
    val value: String,
    val time: Long,
) {
    constructor(id: String, source: EventSource, level: EventLevel, tag: String, message: String, order: Long, fromKoin: Boolean = true) :
        this(id, source, level, tag, message, order)

    constructor(id: String, source: EventSource, level: EventLevel, threadName: String, actions: List<EventAction>, time: Long) :
        this(id, source, level, threadName, actions.flatMap { it.requireEncoding().asList() }.joinToString(":"), time)

    val order: Long get() = time
}
