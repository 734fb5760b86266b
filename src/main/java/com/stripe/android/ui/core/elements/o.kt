package com.stripe.android.ui.core.elements

import app.events.scheduler.Clock2
import app.events.scheduler.EllarixService
import app.events.scheduler.EventFactory
import app.events.scheduler.RateLimitStore
import app.events.scheduler.RetryHandler
import app.settings.SettingsAccess
import core.StartupManager
import feature.FeatureServiceImpl
import handlers.ErrorHandler
import handlers.EventHandler
import http.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import persistence.KeyValueStorage
import shared.SharedService
import tracking.EventTracker

/**
 * A merged class of Koin definition lambdas, by kind, as app.ui3.LambdaDispatcher's modules name them: 15 the
 * feature service, 18 the shared service, 20-29 the session-monitoring SDK's core services (20 EventHandler,
 * 21 RetryHandler, 22 ErrorHandler, 23 StartupManager, 24 EventTracker, 25 EventFactory, 26 RateLimitStore,
 * 27 the SDK's service, 28 its clock, 29 its storage), built as common.ModuleDeclarations builds them.
 */
class o(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = with(scope) {
        when (kind) {
            15 -> FeatureServiceImpl()
            18 -> SharedService()
            20 -> EventHandler()
            21 -> RetryHandler(get())
            22 -> ErrorHandler()
            23 -> StartupManager()
            24 -> EventTracker(get())
            25 -> EventFactory(get())
            26 -> RateLimitStore(lazy { get<SettingsAccess>() })
            27 -> EllarixService(get(), get(), get(), lazy { get<HttpClient>() }, get(), get(), get(), get())
            28 -> Clock2()
            29 -> KeyValueStorage(get())
            else -> error("No definition of kind $kind")
        }
    }
}
