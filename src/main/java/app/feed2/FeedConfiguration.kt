package app.feed2

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.firebase.ConfigSource
import app.firebase.FirebaseConfigSource
import com.quarera.core.model.remoteconfig.FeedConfigurationItem
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel

/** The home feed's configuration: the feedConfigurations of the loaded remote config (FirebaseConfigSource). */
val ConfigSource.feedConfiguration: LiveData<FeedConfigurationItem?>
    get() = (this as FirebaseConfigSource).remoteConfig.map { (it?.unwrap() as RemoteConfigDomainModel?)?.feedConfigurations }
