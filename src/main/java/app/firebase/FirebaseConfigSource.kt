package app.firebase

import androidx.lifecycle.r0_2
import app.config.ConfigComponent
import app.config.RemoteConfig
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

}
