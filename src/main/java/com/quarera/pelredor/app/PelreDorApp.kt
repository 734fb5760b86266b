package com.quarera.pelredor.app

import android.app.Application
import androidx.work.Configuration
import app.startup.appModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * The Application named in the manifest. It starts Koin with the app's modules and gives
 * WorkManager its configuration, since the manifest removes WorkManager's own initializer.
 */
class PelreDorApp : Application(), Configuration.Provider {

    // AttributionWorkerFactory joins here when app/startup/AttributionWorkerFactory.kt is in the build.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // The same steps as AppInitializer action 0, less the Ellarix monitoring; startKoin takes
        // AppInitializer(this, 0) when app/startup/AppInitializer.kt is in the build.
        startKoin {
            androidLogger(Level.INFO)
            androidContext(this@PelreDorApp)
            modules(appModule)
        }
    }
}
