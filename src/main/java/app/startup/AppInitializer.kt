/*
 * Serves as a one-argument startup callback whose actionId selects the job: with 0 it configures
 * the KoinApplication it receives, otherwise it logs the received app set id as a launch event.
 */
package app.startup

import app.analytics3.AttributionEventsImpl
import com.quarera.pelredor.app.PelreDorApp
import io.ellarix.generated.monitoring
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

class AppInitializer(
    private val app: PelreDorApp,
    private val actionId: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any {
        // Each branch casts input without checking, so the caller must pair actionId 0 with a
        // KoinApplication and any other id with a String.
        when (actionId) {
            // Koin setup passed to startKoin
            0 -> {
                val koinApplication = input as KoinApplication
                koinApplication.androidLogger(Level.INFO)
                koinApplication.androidContext(app)
                koinApplication.monitoring()
                koinApplication.modules(appModule)
            }
            // Reports the app set id
            else -> {
                val appSetId = input as String
                val tracker = app.tracker as AttributionEventsImpl
                tracker.logger.logEvent("app_launch_deviceInfo", mapOf("appSetId" to appSetId))
            }
        }
        return Unit
    }
}
