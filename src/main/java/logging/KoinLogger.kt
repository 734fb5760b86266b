/*
 * Forwards each Koin message that reaches display to the service transport as a LogEvent. The
 * event is tagged with the current thread name and timestamped by the service clock. The message
 * is then passed on to an optional parent logger when its level meets that parent's threshold.
 */
package logging

import app.telemetry.model.EventLevel
import app.telemetry.model.EventSource
import app.telemetry.model.LogEvent
import app.events.scheduler.EllarixService
import app.analytics3.IdGenerator
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class KoinLogger(
    var parent: Logger?,
    private val service: EllarixService
) : Logger() {

    init {
        // DEBUG is the lowest of the mapped levels, so debug, info, warning and error messages all
        // reach display.
        level = Level.DEBUG
    }

    override fun display(level: Level, msg: String) {
        val thread = Thread.currentThread().name

        // Unmapped Koin levels, such as NONE, become EventLevel.NONE rather than being dropped.
        val eventLevel = when (level) {
            Level.DEBUG -> EventLevel.DEBUG
            Level.INFO -> EventLevel.INFO
            Level.WARNING -> EventLevel.WARN
            Level.ERROR -> EventLevel.ERROR
            else -> EventLevel.NONE
        }

        service.transport.offerEvent(
            LogEvent(
                id = IdGenerator.generateId(),
                source = EventSource.KOIN,
                level = eventLevel,
                tag = thread,
                message = msg,
                order = service.eventFactory.clock.now(),
            )
        )

        parent?.let {
            // Enum order decides, so a parent set to WARNING receives only WARNING and ERROR
            // messages.
            if (level >= it.level) {
                it.display(level, msg)
            }
        }
    }
}
