package logging

import io.ellarix.sdk.EllarixSdkCore
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.EmptyLogger
import org.koin.core.logger.Logger

/**
 * Gives the host app's Koin the monitoring SDK's KoinLogger, which records each Koin message as an
 * event and hands it on to [defaultLogger], or else to the logger Koin had.
 */
@OptIn(KoinInternalApi::class)
fun Koin.setupLogger(defaultLogger: Logger?, core: EllarixSdkCore) {
    val koinLogger = KoinLogger(defaultLogger ?: logger, core.client)
    core.client.koinLogger = koinLogger
    if (logger is EmptyLogger) {
        setupLogger(koinLogger)
    } else {
        // Koin 4.1's setupLogger takes a logger only once (androidLogger came first): the SDK's
        // logger goes in front of the one registered.
        Koin::class.java.getDeclaredField("logger").apply { isAccessible = true }.set(this, koinLogger)
    }
}
