package remoteconfig

import kotlinx.coroutines.flow.MutableStateFlow

/** The remote settings that the order tracking reads (defaults: nothing is fetched). */
interface RemoteConfig

class RemoteConfigImpl : RemoteConfig {
    class Value<T>(default: T) {
        val flow = MutableStateFlow(default)
    }

    val highlightEnabled = Value(false)
    val highlightProductCodes = Value(emptyList<String>())
    val highlightMinCount = Value(0)
    val highlightMaxCount = Value(0)
}
