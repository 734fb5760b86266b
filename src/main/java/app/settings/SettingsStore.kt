/*
 * Exposes a few fixed settings keys through SettingsAccess as typed getters, setters and clears
 * over a key-value storage, logging each step at debug level. The logger and storage arrive as
 * Lazy values, and each public method touches storage first so it is created before use. Getters
 * dispatch on type in readStored. Setters write through writeStored and then read the key back
 * through readLogged. Clears delete the key through the preferences editor.
 */
package app.settings

import logging.Logger2
import persistence.KeyValueStorage

class SettingsStore(
    loggerLazy: Lazy<Logger2>,
    storageLazy: Lazy<KeyValueStorage>,
) : SettingsAccess {

    /**
     * Delegated to the supplied Lazy, so the logger is built on first access, not at construction.
     */
    val logger: Logger2 by loggerLazy

    val storage: KeyValueStorage by storageLazy

    /**
     * Removes the entry by key.name directly on the preferences editor, bypassing the typed put
     * accessors, and apply() commits the edit.
     */
    fun removeValue(key: StorageKey) {
        storage.preferences.edit().remove(key.name).apply()
    }

    // Reads the stored value through the accessor matching T.
    private inline fun <reified T : Any> readStored(key: StorageKey): T? {
        val stored = storage
        // T is reified, so its runtime class picks the accessor. For example,
        // readStored<Long>(IS_FORBIDDEN) calls getLong with the key's name. Any type outside the
        // six listed throws IllegalArgumentException.
        return when (T::class) {
            Int::class -> stored.getInt(key.name) as T?
            Long::class -> stored.getLong(key.name) as T?
            String::class -> stored.getString(key.name) as T?
            Float::class -> stored.getFloat(key.name) as T?
            Double::class -> stored.getDouble(key.name) as T?
            Boolean::class -> stored.getBoolean(key.name) as T?
            else -> throw IllegalArgumentException("Invalid type!")
        }
    }

    // Writes the value through the accessor matching T.
    private inline fun <reified T : Any> writeStored(key: StorageKey, value: T?) {
        val stored = storage
        when (T::class) {
            // Each branch casts the nullable value to the matched type, so a null value is passed
            // on to the accessor as is.
            Int::class -> stored.putInt(value as Int?, key.name)
            Long::class -> stored.putLong(value as Long?, key.name)
            String::class -> stored.putString(key.name, value as String?)
            Float::class -> stored.putFloat(key.name, value as Float?)
            Double::class -> stored.putDouble(value as Double?, key.name)
            Boolean::class -> stored.putBoolean(key.name, value as Boolean?)
            else -> throw IllegalArgumentException("Invalid type!")
        }
    }

    /**
     * Reads with the same typed dispatch as readStored, logging the key before and the result
     * after. The setters use it to log the value read back.
     */
    private inline fun <reified T : Any> readLogged(key: StorageKey): T? {
        storage
        logger.d("Getting value for key $key")
        return readStored<T>(key).also {
            logger.d("Got value $it")
        }
    }

    // Only forces the lazy storage to be initialised.
    override fun ensureStorage() {
        storage
    }

    override fun getIsForbidden(): Long? {
        storage
        val key = StorageKey.IS_FORBIDDEN
        logger.d("Getting value for key $key")
        return readStored<Long>(key).also {
            logger.d("Got value $it")
        }
    }

    override fun setIsForbidden(value: Long) {
        storage
        val key = StorageKey.IS_FORBIDDEN
        logger.d("Setting value for key $key")
        logger.d("Value: $value")
        writeStored<Long>(key, value)
        // Reads the key back after writing, so the log shows the stored value rather than the
        // argument.
        logger.d("Value set was: ${readLogged<Long>(key)}")
    }

    override fun setUserId(value: String?) {
        storage
        val key = StorageKey.USER_ID
        logger.d("Setting value for key $key")
        logger.d("Value: $value")
        writeStored<String>(key, value)
        logger.d("Value set was: ${readLogged<String>(key)}")
    }

    override fun getLastKotlinStackTrace(): String? {
        storage
        val key = StorageKey.LAST_KOTLIN_STACK_TRACE
        logger.d("Getting value for key $key")
        return readStored<String>(key).also {
            logger.d("Got value $it")
        }
    }

    override fun clearLastKotlinStackTrace() {
        storage
        removeValue(StorageKey.LAST_KOTLIN_STACK_TRACE)
    }

    override fun getLastEvents(): String? {
        storage
        val key = StorageKey.LAST_EVENTS
        logger.d("Getting value for key $key")
        return readStored<String>(key).also {
            logger.d("Got value $it")
        }
    }

    override fun setLastEvents(value: String?) {
        storage
        val key = StorageKey.LAST_EVENTS
        logger.d("Setting value for key $key")
        logger.d("Value: $value")
        writeStored<String>(key, value)
        logger.d("Value set was: ${readLogged<String>(key)}")
    }

    override fun clearLastEvents() {
        storage
        removeValue(StorageKey.LAST_EVENTS)
    }

}
