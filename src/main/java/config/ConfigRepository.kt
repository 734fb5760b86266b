package config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel

/** The remote configuration as the app's screens observe it. */
interface ConfigRepository {
    val updateConfig: LiveData<RemoteConfigDomainModel?>
}

/**
 * Holds the last remote configuration fetched ([publish], by the refresh on each foreground); the in-app update reads
 * its minimum supported and recommended versions from it. Until a configuration is published, nothing is observed, so no update is offered.
 */
class ConfigRepositoryImpl : ConfigRepository {
    override val updateConfig = MutableLiveData<RemoteConfigDomainModel?>()

    fun publish(config: RemoteConfigDomainModel) = updateConfig.postValue(config)
}
