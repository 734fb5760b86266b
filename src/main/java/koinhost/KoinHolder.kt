package koinhost

import org.koin.core.Koin

/** The host app's Koin, as the monitoring service keeps it. */
class KoinHolder(val koin: Koin)
