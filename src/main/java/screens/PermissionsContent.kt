/*
 * Runs the onboarding's permissions screen as a navigation destination. Invoking a
 * PermissionsContent composes PermissionsStep, which keeps the photo and notification answers in
 * two remembered states that start as null. An answer arrives either at once from the manager's
 * check calls or later through its mediaEvents and notificationEvents flows. The photo answer
 * comes first, because it is what starts the notification check. A second effect waits until both
 * states are set, then logs them and finishes.
 */
package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics3.AnalyticsEventLogger
import app.analytics3.AttributionEvents
import com.quarera.pelredor.cvs.R
import components.PrimaryButton
import kotlinx.coroutines.launch
import permission.MediaPermission
import permission.NotificationChoice
import permission.PermissionManager

/**
 * The onboarding's permissions step (route `PermissionsRequest`), the destination content that
 * `app.ui.dispatch.ActionHandler` kind 17 gives the welcome graph ([kind] is that merged lambda's, 3). "Allow access"
 * asks the photo permission, then the notification permission, through the activity's [permissionManager]
 * (app_authorizations_asked); once both are answered it logs each answer as the welcome screen's
 * (app_authorizations_answered: photos authorized_unlimited / authorized_partial / denied, notifications
 * authorized / denied) and calls [onFinished], which stores the onboarding as done and opens MainActivity.
 */
class PermissionsContent(
    private val permissionManager: PermissionManager,
    private val events: AttributionEvents,
    private val onFinished: () -> Any?,
    val kind: Int,
) : Function4<Any?, Any?, Composer, Int, Unit> {

    private val content: @Composable () -> Unit = { PermissionsStep(permissionManager, events, onFinished) }

    /**
     * The composable lambda is called in its compiled form, which takes the composer and a changed
     * mask. The destination's scope, entry and changed arguments are dropped, and 0 is passed
     * instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, entry: Any?, composer: Composer, changed: Int) =
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

@Composable
private fun PermissionsStep(permissionManager: PermissionManager, events: AttributionEvents, onFinished: () -> Any?) {
    val logger = events as AnalyticsEventLogger
    // Null until the photo answer is known, either from the button's check or from mediaEvents.
    var photos by remember { mutableStateOf<MediaPermission?>(null) }
    var notifications by remember { mutableStateOf<NotificationChoice?>(null) }
    // Sets notifications only when the check returns GRANTED at once; any other status is left for
    // notificationEvents to deliver.
    val askNotifications = {
        logger.trackAuthorizationAsked("notifications", "Welcome")
        val status = permissionManager.checkNotificationPermission(true).status
        if (status == NotificationChoice.GRANTED) notifications = status
    }
    LaunchedEffect(permissionManager) {
        logger.trackScreenEnter("WelcomePermissionsRequest", null, null)
        // Collected in its own child coroutine because collect does not return; run inline, it
        // would keep notificationEvents from ever being collected. Each photo answer also starts
        // the notification check.
        launch { permissionManager.mediaEvents.collect { photos = it.status; askNotifications() } }
        permissionManager.notificationEvents.collect { notifications = it.status }
    }
    // Keyed on both answers, so it restarts on each change and gets past the early returns only
    // once both are non-null.
    LaunchedEffect(photos, notifications) {
        val photoStatus = photos ?: return@LaunchedEffect
        val notificationStatus = notifications ?: return@LaunchedEffect
        logger.trackAuthorizationAnswered(
            "photos", "Welcome",
            when (photoStatus) {
                // Photo statuses map to logged values: GRANTED to authorized_unlimited, PARTIAL to
                // authorized_partial and DENIED to denied. The when has no else, so a new
                // MediaPermission value needs its own branch here.
                MediaPermission.GRANTED -> "authorized_unlimited"
                MediaPermission.PARTIAL -> "authorized_partial"
                MediaPermission.DENIED -> "denied"
            },
        )
        logger.trackAuthorizationAnswered(
            "notifications", "Welcome",
            if (notificationStatus == NotificationChoice.GRANTED) "authorized" else "denied",
        )
        onFinished()
    }
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.gallery_need_permission_title))
        Text(stringResource(R.string.gallery_need_permission_subtitle))
        PrimaryButton(
            onClick = {
                logger.trackAuthorizationAsked("photos", "Welcome")
                val status = permissionManager.checkMediaPermission(true).status
                // Already granted: no request runs, so no answer comes through mediaEvents.
                if (status != MediaPermission.DENIED) {
                    // A DENIED check leaves photos null, so that answer has to come later through
                    // mediaEvents.
                    photos = status
                    askNotifications()
                }
            },
            text = stringResource(R.string.gallery_need_permission_system_dialog_redirect_button),
        )
    }
}
