// Stands in for Firebase Remote Config (FirebaseRemoteConfig and its RemoteConfigComponent, under
// the names the app's code gives them), whose servers this machine can't reach: a small working
// replacement whose fetch-and-activate answers the parameters of the data file beside it
// (stubs/firebase-remoteconfig/remote-config.json). Every caller gets the same parameters.
package app.config

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** One namespace's config (FirebaseRemoteConfig): the parameters activated by the last [fetchAndActivate]. */
class RemoteConfig internal constructor(val namespace: String) {
    @Volatile
    private var active: Map<String, String> = emptyMap()

    /** Fetches the parameters and activates them at once; the task's result tells whether they changed. */
    fun fetchAndActivate(): Task<Boolean> = try {
        val fetched = RemoteConfigParameters.fetch()
        Tasks.forResult((fetched != active).also { active = fetched })
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    /** The active parameters by name, each value as its string (as FirebaseRemoteConfigValue.asString gives it). */
    fun getAll(): Map<String, String> = active
}

/** RemoteConfigComponent: one [RemoteConfig] per namespace. */
class ConfigComponent {
    private val configs = HashMap<String, RemoteConfig>()

    @Synchronized
    fun get(namespace: String): RemoteConfig = configs.getOrPut(namespace) { RemoteConfig(namespace) }
}

/**
 * The project's parameters as the Remote Config console holds them, read at each fetch: those of the data file,
 * a string as its text and any other value as its JSON text;
 * `${name}` in a value is the system property of that name (`${pelredor.api.baseUrl}`: the backend replacement's
 * address). A test may change a parameter before the fetch ([changed], as the console would; [reset] drops them).
 */
object RemoteConfigParameters {
    /** Parameters set over the data file's, by name, each value as the console's text ("true", "3", JSON). */
    val changed = ConcurrentHashMap<String, String>()

    fun reset() = changed.clear()

    internal fun fetch(): Map<String, String> {
        val file = File("stubs/firebase-remoteconfig/remote-config.json")
        val parameters = Json.parseToJsonElement(file.readText()).jsonObject
            .mapValues { (_, value) -> if (value is JsonPrimitive && value.isString) value.content else value.toString() } + changed
        return parameters.mapValues { (_, value) -> Regex("""\$\{([^}]+)}""").replace(value) { System.getProperty(it.groupValues[1]) ?: it.value } }
    }
}
