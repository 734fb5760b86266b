package app.startup

import analytics.renberix.MessageSink
import analytics.renberix.RenberixTracker
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import app.analytics3.AttributionTrackerHelper
import app.firebase.ConfigSource
import app.firebase.FirebaseConfigSource
import app.permissions.PhotosPermission
import appinfo.AppInfo
import com.quarera.pelredor.app.PelreDorApp
import com.renberix.analytics.model.Event
import config.ConfigRepository
import config.ConfigRepositoryImpl
import crash.CrashRecorder
import flags.FeatureFlagsProvider
import flags.FeatureFlagsProviderImpl
import kotlinx.coroutines.CoroutineScope
import org.koin.core.context.GlobalContext
import products.ProductsService
import storage.keyvalue.KeyValueStorage
import storage.keyvalue.KeyValueStorageImpl

// What AppLifecycleAction reads from the app and the tracker helper, resolved from PelreDorApp's Koin graph.
internal val PelreDorApp.applicationScope: CoroutineScope get() = GlobalContext.get().get()
internal val PelreDorApp.trackerHelper: AttributionTrackerHelper get() = GlobalContext.get().get()
internal val PelreDorApp.messageSink: MessageSink get() = GlobalContext.get().get()
internal val PelreDorApp.featureFlags: FeatureFlagsProviderImpl
    get() = GlobalContext.get().get<FeatureFlagsProvider>() as FeatureFlagsProviderImpl
internal val PelreDorApp.connectivityService: ConnectivityService get() = GlobalContext.get().get()
internal val PelreDorApp.orderTunnel: OrderTunnel get() = GlobalContext.get().get()
internal val PelreDorApp.crashRecorder: CrashRecorder get() = GlobalContext.get().get()
internal val AttributionTrackerHelper.launchTracker: LaunchTracker get() = GlobalContext.get().get()
internal val AttributionTrackerHelper.permissionChecker: PermissionChecker get() = GlobalContext.get().get()
internal val AttributionTrackerHelper.crashRecorder: CrashRecorder get() = GlobalContext.get().get()

/**
 * The refresh on foreground (the first one is the start's): the remote config, whose update part is published to the
 * in-app update, and the products from the API.
 */
internal suspend fun PelreDorApp.refreshOnForeground() {
    val updateConfig = GlobalContext.get().get<ConfigRepository>() as ConfigRepositoryImpl
    (GlobalContext.get().get<ConfigSource>() as FirebaseConfigSource).fetch(updateConfig::publish)
    GlobalContext.get().get<ProductsService>().refreshProducts()
}

/** The order sync on foreground: the orders kept on the device and the orders badge follow the orders API. */
internal suspend fun PelreDorApp.syncOnForeground() =
    GlobalContext.get().get<com.quarera.services.order.OrderServiceImpl>().syncOrders("foreground")

/** The OPENED_APP event; RenberixTracker adds its default properties when it sends its own events. */
internal fun RenberixTracker.withDefaults(event: Event): Event = event

/** The screen size in pixels as (height, width). */
internal fun screenSize(): Pair<Int, Int> =
    Resources.getSystem().displayMetrics.let { it.heightPixels to it.widthPixels }

/** Whether the user is using the app outside the checkout (order tunnel); set again on each background. */
class OrderTunnel {
    var isUsingAppOutsideOfOrderTunnel = true
}

/** The default-network callback registered while the app is in the foreground; tells [listeners] on the main thread. */
class ConnectivityService(context: Context) : ConnectivityManager.NetworkCallback() {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** The hosts told of the network (MainActivity, from its create to its destroy). */
    val listeners = java.util.concurrent.CopyOnWriteArraySet<mainscreen.ConnectivityListener>()

    override fun onAvailable(network: android.net.Network) = tell(true)

    override fun onLost(network: android.net.Network) = tell(false)

    private fun tell(isConnected: Boolean) {
        android.os.Handler(android.os.Looper.getMainLooper()).post { listeners.forEach { it.onConnectivityChanged(isConnected) } }
    }
}

/** Reads the photo permission for the launch state (READ_MEDIA_IMAGES, partial access from API 34). */
class PermissionChecker(val context: Context) {
    fun photosPermission(): PhotosPermission {
        fun granted(p: String) = context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED
        return when {
            Build.VERSION.SDK_INT >= 33 && granted("android.permission.READ_MEDIA_IMAGES") -> PhotosPermission.UNLIMITED
            Build.VERSION.SDK_INT < 33 && granted("android.permission.READ_EXTERNAL_STORAGE") -> PhotosPermission.UNLIMITED
            Build.VERSION.SDK_INT >= 34 && granted("android.permission.READ_MEDIA_VISUAL_USER_SELECTED") -> PhotosPermission.PARTIAL
            else -> PhotosPermission.DENIED
        }
    }
}

/** The launch type of app_launch_state: first install, update from [fromVersion], or a plain launch. */
enum class LaunchType(val value: String) { INSTALL("install"), UPDATE("update"), LAUNCH("launch") }

/** Computes the launch type once per foreground from the version code stored by the previous launch. */
class LaunchTracker(private val context: Context, private val storage: KeyValueStorage) {
    var cachedLaunchType: LaunchType? = null
    var fromVersion: Long? = null

    fun launchType(): LaunchType = cachedLaunchType ?: run {
        val current = AppInfo.versionCode(context)
        // An absent key is a first launch (install); the storage reads an absent number as 0.
        val last = if (storage.contains("last_launch_version")) (storage as KeyValueStorageImpl).get("last_launch_version", null, Long::class) as Long? else null
        storage.put("last_launch_version", current, Long::class)
        fromVersion = last?.takeIf { it != current }
        when (last) {
            null -> LaunchType.INSTALL
            current -> LaunchType.LAUNCH
            else -> LaunchType.UPDATE
        }.also { cachedLaunchType = it }
    }
}

/** The tracking values of the launch state's authorizations. */
enum class TrackingValue(val value: String) {
    PERMISSION_GRANTED("granted"),
    PERMISSION_DENIED("denied"),
    PERMISSION_UNLIMITED("unlimited"),
    PERMISSION_PARTIAL("partial"),
    PERMISSION_GRANTED_FINE("grantedFine"),
    PERMISSION_GRANTED_COARSE("grantedCoarse"),
}

/** The notification permission as the launch state reads it. */
typealias NotificationPermission = permission.NotificationChoice

/** The device id source that holds the usage-stats service. */
typealias DeviceIdSourceImpl = deviceid.DeviceIdProvider

/** Logs a failure that is caught rather than propagated. */
object SafeExecution {
    fun logFailure(message: String, e: Throwable, report: Boolean) {
        logging.AppLogger.log(message + e)
        if (report) errors.ErrorReporter.report(e)
    }
}
