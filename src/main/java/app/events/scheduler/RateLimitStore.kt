package app.events.scheduler

import app.settings.SettingsAccess
import java.io.StringWriter
import java.io.Writer
import kotlinx.serialization.json.Json

/**
 * The SDK's stored state: the time until which a 403 blocks connecting, and the last session's
 * events and crash trace. The settings are read on first use.
 */
class RateLimitStore(private val settings: Lazy<SettingsAccess>) {
    // How long a 403 blocks connecting: one hour (the first commit names no value).
    val waitMillis: Long = 3_600_000L

    val json: Json = Json

    fun storage(): SettingsAccess = settings.value

    /** Where a crash saves the session's last events (UncaughtExceptionTracker): stored on flush. */
    fun writer(): Writer = lastSessionWriter

    private val lastSessionWriter = object : StringWriter() {
        override fun flush() {
            storage().setLastEvents(toString())
            buffer.setLength(0)
        }
    }
}

internal fun SettingsAccess.setRetryUntil(time: Long) = setIsForbidden(time)

internal fun SettingsAccess.retryUntil(): Long? = getIsForbidden()

internal fun SettingsAccess.lastSession(): String? = getLastEvents()

internal fun SettingsAccess.crashTrace(): String? = getLastKotlinStackTrace()

internal fun SettingsAccess.clearSession() = clearLastEvents()

internal fun SettingsAccess.clearCrash() = clearLastKotlinStackTrace()
