package koinhost

import org.koin.core.Koin

/** The host app's Koin, as the monitoring service keeps it. */
class KoinHolder(val koin: Koin) {
    /** Koin's logger (KoinLoggerWatchdog puts the SDK's back when the host replaced it). */
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    var logger: org.koin.core.logger.Logger
        get() = koin.logger
        set(value) = koin.setupLogger(value)
}
