package koinregistry

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The host app's Koin as the monitoring SDK waits for it (ClientConnectJob 0): null until startKoin. */
object KoinRegistry {
    val koin: Koin? get() = GlobalContext.getOrNull()
}
