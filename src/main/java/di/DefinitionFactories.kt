package di

import app.events.scheduler.CoreScheduler
import app.events.scheduler.CrashReporter
import app.ui3.LambdaDispatcher
import core.CoreDispatcher
import core.CoreSession
import http.EllarixBackend
import http.HttpClient
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Definition lambdas of the session-monitoring SDK's core module (app.ui3.LambdaDispatcher's else-branch), by kind:
 * 0 CoreDispatcher, 1 CoreScheduler, 2 the HTTP client (the Ellarix backend), 3 CoreSession, 4 CrashReporter,
 * 5 the SDK's Json (configured by LambdaDispatcher kind 7). The scheduler and crash reporter are built as
 * common.ModuleDeclarations builds them.
 */
class DefinitionFactories(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = with(scope) {
        when (kind) {
            0 -> CoreDispatcher()
            1 -> CoreScheduler(lazy { get<HttpClient>() }, get(), get(), get())
            2 -> EllarixBackend()
            3 -> CoreSession()
            4 -> CrashReporter(get(), lazy { get<HttpClient>() }, get(), get(), get())
            5 -> Json(builderAction = LambdaDispatcher(7) as kotlinx.serialization.json.JsonBuilder.() -> Unit)
            else -> error("No definition of kind $kind")
        }
    }
}

/** Close callbacks of that module: kind 0 is StartupManager's, which has nothing to release. */
class CloseCallbacks(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(instance: Any?) = Unit
}
