package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * Stands in for MMKV (com.tencent:mmkv), the native memory-mapped key-value store that KeyValueStorageImpl writes to.
 * Its native library does not load on the JVM host (Robolectric), so each MMKV instance here is the SharedPreferences
 * file of the same id. Only the members the app calls.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)
    fun getBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)
    fun getInt(key: String, defValue: Int): Int = prefs.getInt(key, defValue)
    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)
    fun getFloat(key: String, defValue: Float): Float = prefs.getFloat(key, defValue)

    /** Doubles are kept as their raw long bits. */
    fun decodeDouble(key: String, defaultValue: Double): Double =
        if (prefs.contains(key)) java.lang.Double.longBitsToDouble(prefs.getLong(key, 0L)) else defaultValue

    fun putString(key: String, value: String?): MMKV = apply { prefs.edit().putString(key, value).apply() }
    fun putBoolean(key: String, value: Boolean): MMKV = apply { prefs.edit().putBoolean(key, value).apply() }
    fun putInt(key: String, value: Int): MMKV = apply { prefs.edit().putInt(key, value).apply() }
    fun putLong(key: String, value: Long): MMKV = apply { prefs.edit().putLong(key, value).apply() }
    fun putFloat(key: String, value: Float): MMKV = apply { prefs.edit().putFloat(key, value).apply() }

    fun encode(key: String, value: Double): Boolean {
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).apply()
        return true
    }

    fun removeValueForKey(key: String?) {
        prefs.edit().remove(key).apply()
    }

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            val ctx = checkNotNull(context) { "You should Call MMKV.initialize() first." }
            return MMKV(ctx.getSharedPreferences(mmapID, Context.MODE_PRIVATE))
        }
    }
}
