package update

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.quarera.core.model.remoteconfig.RemoteConfigDomainModel
import com.quarera.pelredor.ui.main.MainActivity
import config.ConfigRepository

/**
 * The Play in-app update (Play's app-update library). The remote config's minimum supported version asks for an
 * immediate update of an older install, its minimum recommended version for a flexible one; a downloaded flexible
 * update is installed from MainActivity's snackbar, and an update that stalled in the background is resumed.
 */
class InAppUpdateManagerImpl(
    context: Context,
    val configRepository: ConfigRepository,
    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context),
) : InAppUpdateManager {

    /** The main host while it is alive (set in its onCreate, cleared in onDestroy). */
    var activity: MainActivity? = null

    /** The launcher of the last immediate-update check, which a stalled immediate update resumes with. */
    private var immediateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    val installStateListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) activity?.showUpdateDownloadedSnackbar()
    }

    fun checkForUpdate(
        config: RemoteConfigDomainModel?,
        versionCode: Long,
        immediateLauncher: ActivityResultLauncher<IntentSenderRequest>,
        flexibleLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        this.immediateLauncher = immediateLauncher
        val type = when {
            config == null -> return
            isBelow(versionCode, config.minSupportedVersion) -> AppUpdateType.IMMEDIATE
            isBelow(versionCode, config.minRecommendedVersion) -> AppUpdateType.FLEXIBLE
            else -> return
        }
        if (type == AppUpdateType.FLEXIBLE) appUpdateManager.registerListener(installStateListener)
        startUpdate(type, if (type == AppUpdateType.IMMEDIATE) immediateLauncher else flexibleLauncher)
    }

    fun checkForImmediateUpdate(
        config: RemoteConfigDomainModel?,
        versionCode: Long,
        immediateLauncher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        this.immediateLauncher = immediateLauncher
        if (config != null && isBelow(versionCode, config.minSupportedVersion)) {
            startUpdate(AppUpdateType.IMMEDIATE, immediateLauncher)
        }
    }

    /** A downloaded flexible update asks to be installed again; a stalled immediate one is taken up again. */
    fun resumeStalledUpdate(info: AppUpdateInfo) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity?.showUpdateDownloadedSnackbar()
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            immediateLauncher?.let {
                appUpdateManager.startUpdateFlowForResult(info, it, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
            }
        }
    }

    private fun startUpdate(type: Int, launcher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(type)) {
                appUpdateManager.startUpdateFlowForResult(info, launcher, AppUpdateOptions.defaultOptions(type))
            }
        }
    }

    private fun isBelow(versionCode: Long, minimum: Long?) = minimum != null && versionCode < minimum
}
