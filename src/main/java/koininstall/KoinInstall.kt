package koininstall

import io.ellarix.sdk.EllarixSdkCore
import logging.setupLogger
import org.koin.core.Koin
import org.koin.core.logger.Logger

/** Puts the monitoring SDK's Koin logger into the host app's [koin] (logging.setupLogger). */
fun installKoinAnalytics(koin: Koin, defaultLogger: Logger?, sdk: EllarixSdkCore) = koin.setupLogger(defaultLogger, sdk)
