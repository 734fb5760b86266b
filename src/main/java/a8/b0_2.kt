package a8

import android.app.Application
import android.content.Context
import app.telemetry.model.DeviceInfo
import app.tracking.ActivityLifecycleTracker
import app.tracking.UncaughtExceptionTracker
import app.analytics4.SessionLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.Environment
import app.events.scheduler.ClientConnectJob
import io.ellarix.sdk.EllarixSdkCore
import java.util.UUID
import kotlinx.coroutines.launch
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import io.ktor.http.ContentType
import io.ktor.http.withCharsetIfNeeded
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset
import kotlin.reflect.KClass

/**
 * Library statics under the name the decompiled callers give their (merged) holder.
 * - u(statement, column) = Room's getColumnIndexOrThrow: the generated DAO bodies
 *   (`itemIdIndex = a8.b0_2.u(statement, "itemId")`, then `statement.S(itemIdIndex)`).
 * - p(exception) = kotlin's createFailure: the raw failed Result that app.result.FutureResumer resumes with (through
 *   ResultChecks, as J).
 * - J(result) = kotlin's throwOnFailure: the first line of each label of a suspend state machine
 *   (`if (label == 0) { a8.b0_2.J(o); .. }`, after "call to 'resume' before 'invoke' with coroutine"); through
 *   ResultChecks (Java), because throwOnFailure is internal to Kotlin callers.
 * - I(core, context, connect, configure): starts the monitoring SDK (the init that app.flow3.SdkInitCoroutine
 *   runs in the first commit), as KoinApplicationExtKt calls it.
 * - w(destination) = navigation's NavDestination.hierarchy (the destination, then its parents), as the nav host's
 *   transition lambdas walk it (app.coroutines3.VisibilityAnimationLambda).
 * - i(typeInfo) = the type info of a type's first argument (ktor's private argumentTypeInfo: the element type of a
 *   `Flow<T>` body, app.flow4.EncodingCollector).
 * - L(contentType, charset) = ktor's ContentType.withCharsetIfNeeded(charset) (the same caller).
 */
object b0_2 {
    @JvmStatic fun w(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
    @JvmStatic fun u(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    @JvmStatic fun J(result: Any?) = ResultChecks.throwOnFailure(result)

    @JvmStatic fun p(exception: Throwable): Any = ResultChecks.createFailure(exception)

    @JvmStatic fun i(typeInfo: TypeInfo): TypeInfo {
        val elementType = typeInfo.kotlinType!!.arguments[0].type!!
        return TypeInfo(elementType.classifier as KClass<*>, elementType)
    }

    @JvmStatic fun L(contentType: ContentType, charset: Charset): ContentType = contentType.withCharsetIfNeeded(charset)

    /**
     * Gives [core] the app's [context], applies [configure] (API key, version, custom settings) and
     * opens a new session; with an Application context it records the activity and fragment lifecycle
     * (ActivityLifecycleTracker), and a crash saves the session's last events (UncaughtExceptionTracker), and the session a crash saved on the last run is sent (CrashReporter). Last it connects the session to the service (ClientConnectJob 1); with
     * [connect] it also waits for the host's Koin to give it the SDK's logger (ClientConnectJob 0).
     */
    @JvmStatic
    fun I(core: EllarixSdkCore, context: Context, connect: Boolean, configure: EllarixSdkCore.() -> Unit) {
        core.client.context = context
        core.configure()
        val config = core.service
        // Only fills in a default when none was configured.
        if (config.environment == null) {
            config.environment = Environment.instance
        }
        // Each start gets a fresh random session id.
        config.sessionId = UUID.randomUUID().toString()
        core.logger2.debug("[Init] session ${config.sessionId}, connect=$connect")
        config.session = DeviceInfo(config.refreshRate ?: 30000L, config.sessionId!!, core.sdkConfig.version.orEmpty())
        core.koin.declare(context)
        (context as? Application)?.registerActivityLifecycleCallbacks(ActivityLifecycleTracker(core.client))
        // The scheduler stops (after a last send) in the background and polls again in the foreground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(SessionLifecycleObserver(core))
        Thread.setDefaultUncaughtExceptionHandler(
            UncaughtExceptionTracker(Thread.getDefaultUncaughtExceptionHandler(), core.client, core.logger2)
        )
        core.client.crashReporter.launch { core.client.crashReporter.sendPendingCrashes(0) }
        if (connect) core.client.transport.execAsync { ClientConnectJob(core.client, 0).run() }
        core.client.transport.execAsync { ClientConnectJob(core.client, 1).run() }
    }
}
