package permissions

import kotlinx.coroutines.flow.FlowCollector
import permission.MediaRequest
import permission.NotificationRequest

/**
 * Takes the answer to a permission request into the view model's state: kind 0 the photo permission's
 * (PermissionManager.mediaEvents), any other kind the notification permission's (notificationEvents).
 */
class RunPermissionAction(
    private val viewModel: PermissionsViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val uiState = viewModel.uiState
        uiState.value = when (kind) {
            0 -> uiState.value.copy(mediaPermissionStatus = (value as MediaRequest).status)
            else -> uiState.value.copy(notificationsPermissionStatus = (value as NotificationRequest).status)
        }
    }
}
