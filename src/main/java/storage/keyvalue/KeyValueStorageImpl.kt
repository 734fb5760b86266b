/*
 * Keeps typed key-value pairs in an MMKV instance and also opens a Preferences DataStore that
 * migrates from SharedPreferences. contains, get, put and remove touch only MMKV, while getAll
 * reads only the DataStore. Every MMKV call is wrapped in runCatching, so a failure is reported
 * and yields false, null or no write instead of throwing.
 */
package storage.keyvalue

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import app.log.logAndReport
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import java.io.Serializable
import kotlin.reflect.KClass

internal class KeyValueStorageImpl(context: Context) : KeyValueStorage {
    // Declared first so the delegate exists before dataStore is read below
    private val Context._dataStore by preferencesDataStore(
        name = "quarera_preferences_data_store",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = ::sharedPreferencesMigration
    )

    private val dataStore: DataStore<Preferences> = context._dataStore

    private val mmkv: MMKV = run {
        // MMKV has to be initialized with the context before mmkvWithID opens the named instance.
        MMKV.initialize(context)
        MMKV.mmkvWithID("quarera_preferences_mmkv")
    }

    override fun contains(key: String): Boolean {
        return runCatching {
            mmkv.containsKey(key)
        }.onFailure {
            logAndReport(message = "KeyValueStorage: contains failed: error = $it, key = $key", isError = true)
        }.getOrNull() == true
    }

    override fun get(
        key: String,
        defaultValue: Any?,
        clazz: KClass<*>
    ): Serializable? {
        var result: Serializable? = null
        runCatching {
            when (clazz) {
                // A default of the wrong type falls back to "", false, 0 or 0.0. For example,
                // defaultValue 5 with clazz Long yields 0L, because 5 is an Int and the Long cast
                // gives null.
                String::class -> mmkv.getString(key, defaultValue as? String ?: "")
                Boolean::class -> mmkv.getBoolean(key, defaultValue as? Boolean == true)
                Int::class -> mmkv.getInt(key, defaultValue as? Int ?: 0)
                Long::class -> mmkv.getLong(key, defaultValue as? Long ?: 0L)
                Float::class -> mmkv.getFloat(key, defaultValue as? Float ?: 0F)
                Double::class -> mmkv.decodeDouble(key, defaultValue as? Double ?: 0.0)
                else -> throw IllegalArgumentException("Unsupported type: ${clazz.simpleName}")
            }
        }.onFailure {
            logAndReport(
                message = "KeyValueStorage: get failed: error = $it, key = $key, default = $defaultValue, clazz = $clazz",
                isError = true
            )
        }.onSuccess {
            // Strings and boxed primitives are Serializable, so they pass the cast; a failure
            // leaves result at null.
            result = it as? Serializable
        }
        return result
    }

    override suspend fun getAll(): List<Pair<String, Any>> {
        // Takes the current DataStore snapshot, which holds none of the values written to MMKV by
        // put.
        val preferences = dataStore.data.first()
        return preferences.asMap().map { Pair(it.key.name, it.value) }
    }

    override fun remove(key: String?, clazz: KClass<*>) {
        runCatching {
            mmkv.removeValueForKey(key)
        }.onFailure {
            logAndReport(
                message = "KeyValueStorage: remove failed: error = $it, key = $key, clazz = $clazz",
                isError = true
            )
        }
    }

    override fun put(
        key: String,
        value: Any,
        clazz: KClass<*>
    ) {
        runCatching {
            when (clazz) {
                // If value's runtime type doesn't match clazz, the cast throws, the error is
                // reported, and nothing is stored.
                String::class -> mmkv.putString(key, value as String)
                Boolean::class -> mmkv.putBoolean(key, value as Boolean)
                Int::class -> mmkv.putInt(key, value as Int)
                Long::class -> mmkv.putLong(key, value as Long)
                Double::class -> mmkv.encode(key, value as Double)
                Float::class -> mmkv.putFloat(key, value as Float)
                else -> throw IllegalArgumentException("Unsupported type: ${clazz.simpleName}")
            }
        }.onFailure {
            logAndReport(
                message = "KeyValueStorage: set failed: error = $it, key = $key, clazz = $clazz",
                isError = true
            )
        }
    }

    /**
     * Gives the DataStore delegate one migration copying entries from the SharedPreferences file
     * named SHARED_PREF_STORE_NAME.
     */
    private fun sharedPreferencesMigration(context: Context): List<DataMigration<Preferences>> =
        listOf(SharedPreferencesMigration(context, SHARED_PREF_STORE_NAME))
}
