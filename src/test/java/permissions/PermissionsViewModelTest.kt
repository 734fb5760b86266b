package permissions

import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import permission.MediaPermission
import permission.MediaRequest
import permission.NotificationChoice
import permission.NotificationRequest

/** The permissions view model from the app's Koin graph takes the permission manager's results into its state. */
@RunWith(RobolectricTestRunner::class)
class PermissionsViewModelTest {

    @After
    fun tearDown() = stopKoin()

    private fun deliver(block: suspend () -> Unit) {
        MainScope().launch { block() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mediaAndNotificationResultsReachTheState() {
        val viewModel: PermissionsViewModel = GlobalContext.get().get()
        assertEquals(MediaPermission.DENIED, viewModel.uiStateFlow.value.mediaPermissionStatus)

        deliver { viewModel.permissionService.mediaRequests.emit(MediaRequest(MediaPermission.PARTIAL)) }
        deliver { viewModel.permissionService.notificationRequests.emit(NotificationRequest(NotificationChoice.GRANTED)) }

        val state = viewModel.uiStateFlow.value
        assertEquals(MediaPermission.PARTIAL, state.mediaPermissionStatus)
        assertEquals(NotificationChoice.GRANTED, state.notificationsPermissionStatus)
        assertFalse(state.showExplanationMediaExplanationDialog)
    }

    @Test
    fun aDenialWithRationaleOpensTheExplanation() {
        val viewModel: PermissionsViewModel = GlobalContext.get().get()
        deliver { viewModel.permissionService.mediaRequests.emit(MediaRequest(MediaPermission.DENIED, showRationale = true)) }
        assertTrue(viewModel.uiStateFlow.value.showExplanationMediaExplanationDialog)
    }
}
