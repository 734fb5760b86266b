package app.firebase

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.RemoteConfigParameters
import app.gallery2.GalleryPhotos
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import org.koin.core.context.GlobalContext

/**
 * Sets Remote Config parameters before the fetch, as the console would (the stand-in's; the test's @After calls
 * [endRemoteConfigTest]), then brings the process to the foreground, whose refresh (PelreDorApp's AppLifecycleAction)
 * fetches the config; returns it once the app's config source holds one that [loaded] accepts.
 */
fun fetchRemoteConfig(vararg parameters: Pair<String, String>, loaded: (RemoteConfigDomainModel) -> Boolean): RemoteConfigDomainModel {
    RemoteConfigParameters.changed.putAll(parameters)
    // ProcessLifecycleOwner is one per JVM: an earlier test may have left it started.
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    process.handleLifecycleEvent(Lifecycle.Event.ON_START)
    val source = GlobalContext.get().get<ConfigSource>() as FirebaseConfigSource
    val config = { (source.remoteConfig.value?.unwrap() as RemoteConfigDomainModel?)?.takeIf(loaded) }
    GalleryPhotos.idleUntil { config() != null }
    return checkNotNull(config()) { "no remote config loaded" }
}

/** The parameters back to the data file's and the process left in the background, so the next test's app starts in it. */
fun endRemoteConfigTest() {
    RemoteConfigParameters.reset()
    process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
}

private val process get() = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
