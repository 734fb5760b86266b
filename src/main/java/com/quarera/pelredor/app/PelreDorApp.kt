package com.quarera.pelredor.app

import android.app.Application
import androidx.work.Configuration
import analytics.renberix.MessageSink
import app.analytics3.AttributionEvents
import app.analytics3.AttributionTrackerHelper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import adjust.AdjustTracker
import app.config5.InstallReferrerListener
import com.adjust.sdk.AdjustConfig
import app.startup.AppInitializer
import app.startup.AppLifecycleAction
import app.startup.AttributionWorkerFactory
import app.startup.ServiceLocator
import com.google.android.gms.appset.AppSet
import crash.CrashRecorderImpl
import org.koin.android.ext.android.getKoin
import org.koin.core.context.startKoin
import pushtoken.TokenRepository

/**
 * The Application named in the manifest. It starts Koin with the app's modules and gives
 * WorkManager its configuration, since the manifest removes WorkManager's own initializer.
 */
class PelreDorApp : Application(), Configuration.Provider {

    // Resolved from Koin on first use through ServiceLocator (its index names the service).
    val tracker: Any by lazy(ServiceLocator(this, 1))

    // What the push service takes at its creation (ServiceLocator 19, 1, 2 and 14).
    @Suppress("UNCHECKED_CAST")
    val remoteConfigLazy: Lazy<TokenRepository> = lazy(ServiceLocator(this, 19)) as Lazy<TokenRepository>
    @Suppress("UNCHECKED_CAST")
    val crmServiceLazy: Lazy<MessageSink> = lazy(ServiceLocator(this, 14)) as Lazy<MessageSink>

    fun provideTracker(): AttributionEvents = ServiceLocator(this, 1).invoke() as AttributionEvents

    fun provideTrackerHelper(): AttributionTrackerHelper = ServiceLocator(this, 2).invoke() as AttributionTrackerHelper

    // The attribution workers get their services through AttributionWorkerFactory.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(getKoin().get<AttributionWorkerFactory>()).build()

    override fun onCreate() {
        super.onCreate()
        // AppInitializer action 0 sets up the KoinApplication: logger, context, Ellarix monitoring, modules.
        startKoin { AppInitializer(this@PelreDorApp, 0).invoke(this) }
        // A crash sets crash_recorded before the monitoring SDK's handler saves the session's events.
        getKoin().get<CrashRecorderImpl>().install()
        // Adjust's own start (app token, Adjust.initSdk) is not in the build: the referrer's Adjust fallback attaches its listener to this config.
        getKoin().get<AdjustTracker>().config = AdjustConfig(this, "", AdjustConfig.ENVIRONMENT_SANDBOX)
        // The install referrer is read once at start; the listener reports it only on a fresh install.
        getKoin().get<InstallReferrerListener>().let { it.referrerClient.startConnection(it) }
        // AppInitializer action 1 logs app_launch_deviceInfo with the app set id.
        AppSet.getClient(this).appSetIdInfo.addOnSuccessListener { AppInitializer(this, 1).invoke(it.id) }
        // AppLifecycleAction 0 runs when the process comes to the foreground, any other value when it goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) { AppLifecycleAction(this@PelreDorApp, 0).invoke() }
            override fun onStop(owner: LifecycleOwner) { AppLifecycleAction(this@PelreDorApp, 1).invoke() }
        })
    }
}
