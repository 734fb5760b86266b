package common

import app.config.InternalConfig
import app.events.scheduler.Clock2
import app.events.scheduler.CoreScheduler
import app.events.scheduler.CrashReporter
import app.events.scheduler.EllarixService
import app.events.scheduler.EventFactory
import app.events.scheduler.RateLimitStore
import app.events.scheduler.RetryHandler
import app.settings.SettingsAccess
import app.settings.SettingsStore
import persistence.KeyValueStorage
import http.EllarixBackend
import http.HttpClient
import logging.Logger2
import org.koin.core.module.Module

/**
 * Koin declarations by kind; kind 29 (the one called, by io.ellarix.sdk.di.coreModule) holds the
 * monitoring SDK's own services, resolved in its isolated Koin.
 */
class ModuleDeclarations(private val kind: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        check(kind == 29) { "No declarations of kind $kind" }
        module.single { Logger2() }
        module.single { InternalConfig() }
        module.single { Clock2() }
        module.single { EventFactory(get()) }
        module.single { RetryHandler(get()) }
        // SettingsAccess is resolved on first use (a 403, a stored crash), after the SDK's start has
        // declared the app's Context in this Koin.
        module.single { KeyValueStorage(get()) }
        module.single<SettingsAccess> { SettingsStore(lazy { get<Logger2>() }, lazy { get<KeyValueStorage>() }) }
        module.single { RateLimitStore(lazy { get<SettingsAccess>() }) }
        module.single<HttpClient> { EllarixBackend() }
        module.single { CrashReporter(get(), lazy { get<HttpClient>() }, get(), get(), get()) }
        module.single { CoreScheduler(lazy { get<HttpClient>() }, get(), get(), get()) }
        module.single { EllarixService(get(), get(), get(), lazy { get<HttpClient>() }, get(), get(), get(), get()) }
    }
}
