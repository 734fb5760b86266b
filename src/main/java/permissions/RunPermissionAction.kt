package permissions

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import permission.MediaPermission
import permission.MediaRequest
import permission.NotificationChoice
import permission.NotificationRequest

/**
 * Takes a permission result into [PermissionsViewModel.uiState]: kind 0 a [MediaRequest], kind 1 a
 * [NotificationRequest]. A denial that the system would explain (showRationale) opens the explanation dialog.
 */
class RunPermissionAction(private val viewModel: PermissionsViewModel, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val request = value as MediaRequest
                viewModel.uiState.update {
                    it.copy(
                        mediaPermissionStatus = request.status,
                        showExplanationMediaExplanationDialog =
                            request.status == MediaPermission.DENIED && request.showRationale == true,
                    )
                }
            }
            else -> {
                val request = value as NotificationRequest
                viewModel.uiState.update {
                    it.copy(
                        notificationsPermissionStatus = request.status,
                        showExplanationNotificationPermissionDialog =
                            request.status == NotificationChoice.DENIED && request.showRationale == true,
                    )
                }
            }
        }
    }
}
