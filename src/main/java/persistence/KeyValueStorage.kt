package persistence

import android.content.Context
import android.content.SharedPreferences

/**
 * The monitoring SDK's key-value storage, on its own SharedPreferences file; the members are those
 * that app.settings.SettingsStore calls (its put argument orders as it calls them). A null value
 * removes the key; a Double is kept as its raw long bits.
 */
class KeyValueStorage(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("ellarix_settings", Context.MODE_PRIVATE)

    private fun <T> read(key: String, get: SharedPreferences.() -> T): T? = if (preferences.contains(key)) preferences.get() else null

    private fun write(key: String, value: Any?, put: SharedPreferences.Editor.() -> Unit) =
        preferences.edit().apply { if (value == null) remove(key) else put() }.apply()

    fun getInt(key: String): Int? = read(key) { getInt(key, 0) }
    fun getLong(key: String): Long? = read(key) { getLong(key, 0L) }
    fun getString(key: String): String? = read(key) { getString(key, null) }
    fun getFloat(key: String): Float? = read(key) { getFloat(key, 0f) }
    fun getDouble(key: String): Double? = read(key) { Double.fromBits(getLong(key, 0L)) }
    fun getBoolean(key: String): Boolean? = read(key) { getBoolean(key, false) }

    fun putInt(value: Int?, key: String) = write(key, value) { putInt(key, value!!) }
    fun putLong(value: Long?, key: String) = write(key, value) { putLong(key, value!!) }
    fun putString(key: String, value: String?) = write(key, value) { putString(key, value) }
    fun putFloat(key: String, value: Float?) = write(key, value) { putFloat(key, value!!) }
    fun putDouble(value: Double?, key: String) = write(key, value) { putLong(key, value!!.toRawBits()) }
    fun putBoolean(key: String, value: Boolean?) = write(key, value) { putBoolean(key, value!!) }
}
