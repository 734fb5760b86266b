// Stands in for Firebase Remote Config (FirebaseRemoteConfig and its RemoteConfigComponent, under
// the names the app's code gives them), which no registry serves: nothing is ever fetched, so each
// namespace's config keeps only its defaults.
package app.config

/** One namespace's config (FirebaseRemoteConfig). */
class RemoteConfig internal constructor(val namespace: String)

/** RemoteConfigComponent: one [RemoteConfig] per namespace. */
class ConfigComponent {
    private val configs = HashMap<String, RemoteConfig>()

    @Synchronized
    fun get(namespace: String): RemoteConfig = configs.getOrPut(namespace) { RemoteConfig(namespace) }
}
