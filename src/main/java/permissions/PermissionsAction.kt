/*
 * Runs one permission step against the view model's shared state. It takes the permission service,
 * navigator and mutable UI state from the view model, then checks the current media or
 * notification status. Depending on the result, it stores the status, launches a system request,
 * or raises a flag for an explanation dialog. Each state change replaces the whole value with a
 * copy, so the StateFlow emits a new object. The navigator is cast to an analytics logger whenever
 * a request is launched.
 */
package permissions

import android.os.Build
import app.analytics3.AnalyticsEventLogger
import permission.MediaPermission
import permission.NotificationChoice

/** Checks or requests permissions by actionType: 0 refreshes both statuses, 1 handles media, any other value handles notifications. */
class PermissionsAction(
    private val viewModel: PermissionsViewModel,
    private val actionType: Int,
) : () -> Unit {

    override fun invoke() {
        val permissionService = viewModel.permissionService
        val navigator = viewModel.navigator
        val uiState = viewModel.uiState

        when (actionType) {
            0 -> {
                // Both checks pass false, and both statuses go into a single copy, so observers
                // see one emission rather than two.
                val mediaPermissionResult = permissionService.checkMediaPermission(false)
                val notificationsPermissionResult = permissionService.checkNotificationPermission(false)

                uiState.value = uiState.value.copy(
                    mediaPermissionStatus = mediaPermissionResult.status,
                    notificationsPermissionStatus = notificationsPermissionResult.status,
                )
            }

            1 -> {
                val result = permissionService.checkMediaPermission(false)
                when (result.status) {

                    MediaPermission.GRANTED -> {
                        uiState.value = uiState.value.copy(
                            mediaPermissionStatus = MediaPermission.GRANTED,
                        )
                    }

                    MediaPermission.PARTIAL -> {
                        uiState.value = uiState.value.copy(
                            mediaPermissionStatus = MediaPermission.PARTIAL,
                        )
                    }

                    MediaPermission.DENIED -> {
                        // Because the test is != false, a null showRationale counts as true: the
                        // request is launched unless the service reports exactly false, and only
                        // then is the explanation dialog flagged.
                        if (result.showRationale != false) {
                            // The cast on the next line requires the navigator to also implement
                            // AnalyticsEventLogger, otherwise it throws ClassCastException.
                            permissionService.requestMediaPermissions()
                            (navigator as AnalyticsEventLogger).trackAuthorizationAsked("photos", "Welcome")
                        } else {
                            // This class only ever sets the flag to true, and nothing here clears
                            // it again.
                            uiState.value = uiState.value.copy(showExplanationMediaExplanationDialog = true)
                        }
                    }
                }
            }

            else -> {
                val result = permissionService.checkNotificationPermission(false)
                when (result.status) {

                    NotificationChoice.GRANTED -> {
                        uiState.value = uiState.value.copy(
                            notificationsPermissionStatus = NotificationChoice.GRANTED,
                        )
                    }

                    NotificationChoice.DENIED -> {
                        // Same null rule as the media branch: only an explicit false leads to the
                        // dialog flag.
                        if (result.showRationale != false) {
                            // POST_NOTIFICATIONS is requested at runtime only on API 33+
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Below API 33 nothing is launched, but the analytics event that
                                // follows is still tracked.
                                permissionService.permissionLauncher.launch(
                                    android.Manifest.permission.POST_NOTIFICATIONS,
                                )
                            }
                            (navigator as AnalyticsEventLogger).trackAuthorizationAsked("notifications", "Welcome")
                        } else {
                            uiState.value = uiState.value.copy(showExplanationNotificationPermissionDialog = true)
                        }
                    }
                }
            }
        }

    }

}
