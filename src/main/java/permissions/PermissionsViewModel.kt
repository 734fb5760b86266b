/*
 * Holds the permissions screen state and, as soon as it is created, starts listening to the
 * permission manager's media and notification event streams. Each emission is handed to a
 * RunPermissionAction built with this view model and a numeric code. Both collectors run in
 * viewModelScope, so they stop when the view model is cleared.
 */
package permissions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.AttributionEvents
import app.firebase.ConfigSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import permission.MediaPermission
import permission.NotificationChoice
import permission.PermissionManager

class PermissionsViewModel(
    private val configSource: ConfigSource,
    internal val permissionService: PermissionManager,
    internal val navigator: AttributionEvents,
) : ViewModel() {

    /**
     * Starts with both statuses DENIED and neither dialog shown until a check reports otherwise.
     */
    val uiState = MutableStateFlow(
        PermissionsRequestUiState(
            mediaPermissionStatus = MediaPermission.DENIED,
            notificationsPermissionStatus = NotificationChoice.DENIED,
            showExplanationMediaExplanationDialog = false,
            showExplanationNotificationPermissionDialog = false,
        )
    )

    /**
     * Read-only view for observers, while actions write through the mutable uiState.
     */
    val uiStateFlow = uiState.asStateFlow()

    init {

        viewModelScope.launch {
            permissionService.mediaEvents.collect(RunPermissionAction(this@PermissionsViewModel, 0))
        }

        viewModelScope.launch {
            permissionService.notificationEvents.collect(RunPermissionAction(this@PermissionsViewModel, 1))
        }
    }
}
