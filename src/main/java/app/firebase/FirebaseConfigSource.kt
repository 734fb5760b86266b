package app.firebase

import androidx.lifecycle.r0_2
import app.config.ConfigComponent
import app.config.RemoteConfig
import app.flow7.Outcome
import app.platform.AppInstance

class FirebaseConfigSource : ConfigSource {
    private val config: RemoteConfig
    private val liveData: r0_2<Any?>

    init {
        // The cast throws if the registered component is not a ConfigComponent.
        val instance = AppInstance.getInstance().get(ConfigComponent::class.java) as ConfigComponent
        config = instance.get("firebase")
        liveData = r0_2<Any?>()
    }

    /** The loaded config as an Outcome of RemoteConfigDomainModel (nothing sets it while Remote Config fetches nothing). */
    @Suppress("UNCHECKED_CAST")
    val remoteConfig: r0_2<Outcome?>
        get() = liveData as r0_2<Outcome?>

}
