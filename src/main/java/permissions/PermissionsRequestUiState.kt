/*
 * Immutable snapshot of the permissions screen: both last known statuses plus one flag for each
 * explanation dialog.
 */
package permissions

import permission.MediaPermission
import permission.NotificationChoice

data class PermissionsRequestUiState(
    val mediaPermissionStatus: MediaPermission,
    val notificationsPermissionStatus: NotificationChoice,
    val showExplanationMediaExplanationDialog: Boolean,
    val showExplanationNotificationPermissionDialog: Boolean,
)
