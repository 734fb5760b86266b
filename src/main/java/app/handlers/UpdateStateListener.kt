package app.handlers

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/** The install state listener of [manager]: a downloaded flexible update asks the main host to install it. */
class UpdateStateListener(private val manager: UpdateManager) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) manager.activity?.showUpdateDownloadedSnackbar()
    }
}
