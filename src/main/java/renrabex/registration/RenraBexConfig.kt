package renrabex.registration

import com.renberix.core.Registry
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours

/**
 * Overrides used to configure Renberix's In-App forms.
 *
 * @param sessionTimeoutDuration the session timeout duration. Default is 1 hour.
 */
@Suppress("unused")
data class RenraBexConfig(
    val sessionTimeoutDuration: Duration = DEFAULT_SESSION_TIMEOUT,
) {
    /**
     * Returns the session timeout, with negative values replaced by zero and reported as an error.
     */
    fun getSafeSessionTimeoutDuration(): Duration = sessionTimeoutDuration.coerceAtLeast(Duration.ZERO).also {
        // The check reads the raw value, so every call with a negative timeout logs again, while
        // the returned value is already clamped to zero.
        if (sessionTimeoutDuration < Duration.ZERO) {
            Registry.log.error("sessionTimeoutDuration cannot be negative, zero will be used instead.")
        }
    }

    companion object {
        val DEFAULT_SESSION_TIMEOUT = 1.hours
    }
}
