/*
 * For about 2.1 seconds (20 passes, with delays from 10 to 200 ms), restores the SDK's Koin logger
 * whenever another has replaced it, setting the replacement as its parent.
 */
package app.events.scheduler

import logging.KoinLogger
import kotlinx.coroutines.delay

class KoinLoggerWatchdog(
    private val service: EllarixService
) {

    suspend fun run() {
        for (attempt in 1..20) {
            if (service.koinContext?.logger != service.koinLogger && service.koinLogger != null) {
                service.logger.warn("Koin logger override detected. Reinstall Koin Analytics ...")
                (service.koinLogger as KoinLogger).parent = service.koinContext?.logger
                service.koinContext?.logger = service.koinLogger!!
            }
            delay(attempt * 10L)
        }
    }
}
