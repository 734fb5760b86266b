package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's runtime permissions: location (store selection), photos (gallery, onboarding) and notifications
 * (onboarding, post-checkout). Each `check`/`get` reads the status with [ContextCompat.checkSelfPermission]; with
 * `shouldRequest` true it also asks when the permission is missing. The launchers exist once an activity has called
 * [register] in its onCreate; each result is emitted on the matching `*Requests` flow (read as `*Events`). A screen
 * that asks is given its activity's manager, whose launchers it uses.
 * Created per use by Koin (`factory { PermissionManager() }`); the context is Koin's application context.
 */
class PermissionManager : KoinComponent {

    private val appContext: Context by inject()

    private var activity: ComponentActivity? = null

    /** The permissions whose request the user has answered through this manager's launchers. */
    private val answered = mutableSetOf<String>()

    /** Asks ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION (CheckoutActivity's store selection). */
    lateinit var locationLauncher: ActivityResultLauncher<Array<String>>

    /** Asks the photo permissions of [mediaPermissions]. */
    lateinit var mediaLauncher: ActivityResultLauncher<Array<String>>

    /** Asks one permission; the onboarding passes POST_NOTIFICATIONS (API 33+). */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    val locationRequests = MutableSharedFlow<LocationRequest>()
    val mediaRequests = MutableSharedFlow<MediaRequest>()
    val notificationRequests = MutableSharedFlow<NotificationRequest>()

    val locationEvents: SharedFlow<LocationRequest> = locationRequests.asSharedFlow()
    val mediaEvents: SharedFlow<MediaRequest> = mediaRequests.asSharedFlow()
    val notificationEvents: SharedFlow<NotificationRequest> = notificationRequests.asSharedFlow()

    /** Registers the three launchers on [activity]; call it before the activity is STARTED (in onCreate). */
    fun register(activity: ComponentActivity) {
        this.activity = activity
        locationLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            answered += it.keys
            activity.lifecycleScope.launch { locationRequests.emit(getLocationPermission(false)) }
        }
        mediaLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            answered += it.keys
            activity.lifecycleScope.launch { mediaRequests.emit(checkMediaPermission(false)) }
        }
        permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) answered += Manifest.permission.POST_NOTIFICATIONS
            activity.lifecycleScope.launch { notificationRequests.emit(checkNotificationPermission(false)) }
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                if (this@PermissionManager.activity === owner) this@PermissionManager.activity = null
            }
        })
    }

    fun getLocationPermission(shouldRequest: Boolean): LocationRequest {
        val status = when {
            isGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> LocationPermission.GRANTED_FINE
            isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) -> LocationPermission.GRANTED_COARSE
            else -> LocationPermission.DENIED
        }
        if (status == LocationPermission.DENIED && shouldRequest && ::locationLauncher.isInitialized) {
            locationLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        }
        return LocationRequest(status, rationale(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    /** The location status as MainActivity asks it on create (without asking) and on resume (asking). */
    fun getPermissionStatus(shouldRequest: Boolean): LocationRequest = getLocationPermission(shouldRequest)

    fun checkMediaPermission(shouldRequest: Boolean): MediaRequest {
        val full = mediaPermissions.first()
        val status = when {
            isGranted(full) -> MediaPermission.GRANTED
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                isGranted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED) -> MediaPermission.PARTIAL
            else -> MediaPermission.DENIED
        }
        if (status == MediaPermission.DENIED && shouldRequest) requestMediaPermissions()
        return MediaRequest(status, rationale(full))
    }

    fun requestMediaPermissions() {
        if (::mediaLauncher.isInitialized) mediaLauncher.launch(mediaPermissions)
    }

    /** Below API 33 notifications need no runtime permission: the status is whether they are enabled. */
    fun checkNotificationPermission(shouldRequest: Boolean): NotificationRequest {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val enabled = NotificationManagerCompat.from(context()).areNotificationsEnabled()
            return NotificationRequest(if (enabled) NotificationChoice.GRANTED else NotificationChoice.DENIED)
        }
        val permission = Manifest.permission.POST_NOTIFICATIONS
        val status = if (isGranted(permission)) NotificationChoice.GRANTED else NotificationChoice.DENIED
        if (status == NotificationChoice.DENIED && shouldRequest && ::permissionLauncher.isInitialized) {
            permissionLauncher.launch(permission)
        }
        return NotificationRequest(status, rationale(permission))
    }

    private fun context(): Context = activity ?: appContext

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Null until the user has answered a request of [permission] (so the callers ask); then whether Android would
     * show a rationale: false after a permanent refusal, when the callers explain and send the user to settings.
     */
    private fun rationale(permission: String): Boolean? =
        activity?.takeIf { permission in answered }?.let { ActivityCompat.shouldShowRequestPermissionRationale(it, permission) }

    private companion object {
        /** The photo permissions of this API level; the first one is full access. */
        val mediaPermissions: Array<String>
            get() = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                )
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
    }
}
