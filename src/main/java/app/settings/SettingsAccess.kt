package app.settings

/** The monitoring SDK's stored values, as SettingsStore keeps them. */
interface SettingsAccess {
    fun ensureStorage()

    fun getIsForbidden(): Long?

    fun setIsForbidden(value: Long)

    fun setUserId(value: String?)

    fun getLastKotlinStackTrace(): String?

    fun clearLastKotlinStackTrace()

    fun getLastEvents(): String?

    fun setLastEvents(value: String?)

    fun clearLastEvents()
}
