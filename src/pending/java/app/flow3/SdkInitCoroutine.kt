/*
 * Runs one of two coroutine jobs, chosen by constructor. Variant 0 starts three session collectors
 * undispatched and returns the last job. Variant 1 initializes the SDK in a fixed order. It
 * registers the context as a scoped root definition and loads the Android module, then runs the
 * optional callback. It then resolves the app version and API key and stores the credentials.
 * Finally it configures and registers the HTTP engine, starts the connection scope, creates a
 * session id and device info, and submits a connect job.
 */
package app.flow3

import android.app.Application
import android.content.Context
import android.os.Build
import app.events.scheduler.ClientConnectJob
import definitions.Definition
import definitions.DefinitionKind
import app.telemetry.model.DeviceInfo
import engines.RequestEngine
import factories.SingletonFactory
import gateway.EllarixGateway
import app.core.MultiTypeHolder
import io.ellarix.sdk.EllarixSDK
import io.ellarix.sdk.a_2
import io.ellarix.sdk.android.di.androidModule
import keys.KeyFileEntry
import launchers.ScopeStartTask
import naming.ClassNames
import androidx.compose.ui.input.pointer.PointerInputScope
import providers.ValueProvider
import registry.DefinitionRegistry
import serialization.JsonConfig
import app.config.Environment
import support.PackageManagerFlags
import support.SessionCollector
import java.util.UUID
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SdkInitCoroutine private constructor(
    private val variant: Int,
    private val receiver: Any?,
    private val argument: Any?,
    private val value: Boolean,
    private val core: a_2?,
) : suspend CoroutineScope.() -> Any {

    constructor(state: SessionState, autoConnect: PointerInputScope, value: Boolean) :
        this(0, state, autoConnect, value, null)

    constructor(core: a_2, receiver: Context, callback: ((a_2) -> Unit)?, value: Boolean) :
        this(1, receiver, callback, value, core)

    /**
     * Returns the third collector's Job for variant 0 and Unit after initialization.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = when (variant) {
        0 -> launchSessions(scope)
        else -> {
            initSdk(core as a_2)
            Unit
        }
    }

    suspend fun launchSessions(scope: CoroutineScope): Job {
        val state = receiver as SessionState
        val autoConnect = argument as PointerInputScope

        // All collectors start undispatched in the caller's scope
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = SessionCollector(state, autoConnect, null, 4))

        // Only the second collector gets a completion callback, and only the third job is returned
        // to the caller.
        scope.launch(start = CoroutineStart.UNDISPATCHED, block = ObserverDelegate(autoConnect, state, value, null))
            .invokeOnCompletion(CompletionCallback(state, 1))

        return scope.launch(start = CoroutineStart.UNDISPATCHED, block = ObserverDelegate(state, autoConnect, value, null))
    }

    @OptIn(ExperimentalEncodingApi::class)
    suspend fun initSdk(core: a_2) {
        val realCtx = receiver as Context

        // Registers the context (and the application, if it is one) as a scoped root definition
        val secondaryTypes: List<KClass<*>> =
            if (realCtx is Application) listOf(Application::class) else emptyList()
        val registry = core.a_3.registry
        val rootQualifier = registry.container.scopes.rootScope.qualifier
        val contextDefinition = Definition(
            rootQualifier,
            Context::class,
            ValueProvider(realCtx, 4),
            DefinitionKind.Scoped,
            secondaryTypes
        )
        val contextFactory = SingletonFactory(contextDefinition)
        DefinitionRegistry.saveMapping(
            registry,
            true,
            "${ClassNames.fullName(Context::class)}::$rootQualifier",
            contextFactory
        )
        // Adds one extra key per secondary type, and every key shares contextFactory.
        for (type in contextDefinition.secondaryTypes) {
            DefinitionRegistry.saveMapping(
                registry,
                true,
                "${ClassNames.fullName(type)}::${contextDefinition.scopeQualifier}",
                contextFactory
            )
        }
        core.a_3.loadModules(listOf(androidModule()), true)

        @Suppress("UNCHECKED_CAST")
        (argument as ((a_2) -> Unit)?)?.invoke(core)

        val config = core.g
        // A configured appVersion wins. Otherwise the package's versionName is trimmed, and it
        // becomes an empty string if the versionName is null.
        val moduleId = config.appVersion ?: run {
            val packageManager = realCtx.packageManager
            val packageName = realCtx.packageName
            // API 33 and above use the flags-object overload of getPackageInfo.
            val packageInfo = if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(
                    packageName,
                    PackageManagerFlags.get(),
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getPackageInfo(packageName, 0)
            }
            packageInfo.versionName?.trim().orEmpty()
        }

        // A configured key wins. Otherwise the key is read from the asset file.
        val apiKey = config.apiKey ?: run {
            val packageName = realCtx.packageName
            try {
                val text = realCtx.assets.open("ellarix.key").bufferedReader().use { content ->
                    content.readText()
                }
                // The key file holds base64 text of the form "<part>:<key>"
                val entry = (try {
                    // Decoded text "x:k" gives key "k". With no colon, parts[1] throws, the entry
                    // becomes null and the empty-key error follows.
                    val parts = Base64.decode(text).decodeToString().split(":")
                    Result.success(KeyFileEntry(parts[0], parts[1]))
                } catch (e: Exception) {
                    Result.failure(e)
                }).getOrNull()
                entry?.apiKey ?: throw IllegalStateException("Error Key file 'ellarix.key' key file is empty")
            } catch (e: Exception) {
                // Any failure here (a missing asset, bad base64, a missing key part or an empty
                // key) ends as an IllegalStateException with this message.
                error("Error can't open 'ellarix.key' key file. Be sure to have generated the file in your assets folder - $e")
            }
        }

        // Written back so that later reads of the config see the resolved values.
        config.apiKey = apiKey
        config.appVersion = moduleId

        val osVersion = Build.VERSION.RELEASE
        val model = Build.MODEL
        val manufacturer = Build.MANUFACTURER

        // The first value is the API key and the second is the app version, which the log and
        // device info below read back.
        core.a().credentials = MultiTypeHolder(apiKey, moduleId)

        // When value is true, a connect job with argument 0 is submitted here. One with argument 1
        // is submitted at the end in every case.
        if (value) {
            val client = core.c()
            client.jobs.submit(ClientConnectJob(client, null, 0))
        }

        val sdk = core as EllarixSDK
        val engine = EllarixGateway()
        // A set flag only produces a warning, and the engine is configured and registered again.
        if (sdk.f) {
            sdk.b().warn("[Init] setHttpEngine() called twice - overriding previous engine")
        }
        sdk.b().debug("[Init] Configuring HttpEngine: ${EllarixGateway::class.simpleName}")
        engine.logger = sdk.b()
        engine.internalConfig = sdk.a()
        engine.json = JsonConfig.DEFAULT

        // Registers the engine as a scoped root definition
        val engineRegistry = sdk.a_3.registry
        val engineQualifier = engineRegistry.container.scopes.rootScope.qualifier
        val engineDefinition = Definition(
            engineQualifier,
            RequestEngine::class,
            ValueProvider(engine, 5),
            DefinitionKind.Scoped,
            emptyList()
        )
        val engineFactory = SingletonFactory(engineDefinition)
        DefinitionRegistry.saveMapping(
            engineRegistry,
            true,
            "${ClassNames.fullName(RequestEngine::class)}::$engineQualifier",
            engineFactory
        )
        // The secondary types list is empty here, so this loop adds no keys.
        for (type in engineDefinition.secondaryTypes) {
            DefinitionRegistry.saveMapping(
                engineRegistry,
                true,
                "${ClassNames.fullName(type)}::${engineDefinition.scopeQualifier}",
                engineFactory
            )
        }
        sdk.b().info("[Init] HttpEngine registered: ${EllarixGateway::class.simpleName}")
        try {
            engine.logger.info("HttpEngine - NativeHttpEngine")
        } catch (e: Exception) {
            // The error is logged with its class and message and then rethrown, so sdk.f is not
            // set.
            sdk.b().error("[Init] HttpEngine.onInit() failed: ${e::class.simpleName}: ${e.message}", e)
            throw e
        }
        sdk.f = true

        sdk.b().debug("[Init] doConnect() called, httpEngineSetup=${sdk.f}")
        if (!sdk.f) {
            throw IllegalStateException("http engine not setup. Please use setHttpEngine() to register your Client engine.")
        }

        // A default environment is filled in only when none is set.
        if (sdk.a().environment == null) {
            sdk.a().environment = Environment.instance
        }

        val connectionScope = sdk.c().scope
        connectionScope.launch(connectionScope.dispatcher, block = ScopeStartTask(connectionScope, null, 14))

        // Each initialization creates a fresh random session id.
        val sessionId = UUID.randomUUID().toString()
        sdk.a().sessionId = sessionId

        val internalConfig = sdk.a()
        val credentials = sdk.a().credentials
        // Null when no credentials are set. The interval falls back to 30000 ms when
        // flushIntervalMillis is unset.
        internalConfig.deviceInfo = if (credentials != null) {
            val interval = sdk.a().flushIntervalMillis ?: 30000L
            val deviceOs = Build.VERSION.RELEASE
            val deviceModel = Build.MODEL
            val deviceMaker = Build.MANUFACTURER
            DeviceInfo(interval, sessionId, credentials.second as String)
        } else {
            null
        }

        sdk.b().info("Ellarix SDK version 2.0.8")
        sdk.b().debug("Environment: ${sdk.a().environment}")
        val token = sdk.a().credentials
        // The token is masked and never logged.
        sdk.b().debug("Api Token: ${if (token != null) "****" else null}...")
        sdk.b().debug("App Version: ${sdk.a().credentials?.second as String?}")

        val client = sdk.c()
        client.jobs.submit(ClientConnectJob(client, null, 1))
    }
}
