package app.firebase

import androidx.lifecycle.r0_2
import app.config.ConfigComponent
import app.config.RemoteConfig
import app.flow7.FailureState
import app.flow7.Outcome
import app.flow7.Success
import app.platform.AppInstance
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModelJsonAdapter
import com.squareup.moshi.Moshi
import logging.AppLogger

class FirebaseConfigSource : ConfigSource {
    private val config: RemoteConfig
    private val liveData: r0_2<Any?>

    init {
        // The cast throws if the registered component is not a ConfigComponent.
        val instance = AppInstance.getInstance().get(ConfigComponent::class.java) as ConfigComponent
        config = instance.get("firebase")
        liveData = r0_2<Any?>()
    }

    /** The loaded config as an Outcome of RemoteConfigDomainModel: none until the first [fetch] has answered. */
    @Suppress("UNCHECKED_CAST")
    val remoteConfig: r0_2<Outcome?>
        get() = liveData as r0_2<Outcome?>

    /**
     * Fetches and activates the config (at start and on each foreground), then sets [remoteConfig] on the main
     * thread: a Success of the parameters read by RemoteConfigDomainModelJsonAdapter, which [onLoaded] also gets, or,
     * when the fetch or the reading fails, a FailureState that keeps the last config.
     */
    fun fetch(onLoaded: (RemoteConfigDomainModel) -> Unit) {
        config.fetchAndActivate().addOnCompleteListener { task ->
            runCatching { task.result; parse(config.getAll()) }
                .onSuccess { remoteConfig.value = Success(it); onLoaded(it) }
                .onFailure {
                    AppLogger.log("remote config: fetch failed: $it")
                    remoteConfig.value = FailureState(remoteConfig.value?.unwrap(), it)
                }
        }
    }

    /** Each parameter is text, as Remote Config keeps it: JSON text (numbers, booleans, objects, lists) is read as such, any other is a string. */
    private fun parse(parameters: Map<String, String>): RemoteConfigDomainModel {
        val moshi = Moshi.Builder().build()
        val json = moshi.adapter(Any::class.java)
        val values = parameters.mapValues { (_, text) -> runCatching { json.fromJson(text) }.getOrNull() ?: text }
        return RemoteConfigDomainModelJsonAdapter(moshi).fromJsonValue(values)!!
    }
}
