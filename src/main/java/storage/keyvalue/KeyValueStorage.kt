package storage.keyvalue

import java.io.Serializable
import kotlin.reflect.KClass

/** The SharedPreferences file that KeyValueStorageImpl migrates into its DataStore on first access. */
const val SHARED_PREF_STORE_NAME = "quarera_preferences"

/**
 * The app's key-value preferences (KeyValueStorageImpl). Values are typed by [clazz]: String, Boolean, Int, Long,
 * Float or Double.
 */
interface KeyValueStorage {
    fun contains(key: String): Boolean

    fun get(key: String, defaultValue: Any?, clazz: KClass<*>): Serializable?

    suspend fun getAll(): List<Pair<String, Any>>

    fun remove(key: String?, clazz: KClass<*>)

    fun put(key: String, value: Any, clazz: KClass<*>)
}

/** [KeyValueStorage.get] typed by the default value's class, e.g. `get("installed_version_code", 0L)`. */
inline fun <reified T : Any> KeyValueStorage.get(key: String, defaultValue: T?): T? =
    get(key, defaultValue, T::class) as T?

/** [KeyValueStorage.put] typed by the value's class. */
inline fun <reified T : Any> KeyValueStorage.put(key: String, value: T) = put(key, value, T::class)
