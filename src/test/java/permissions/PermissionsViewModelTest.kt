/*
 * Drives the onboarding permission view model against a real WelcomeActivity and that activity's
 * permission manager. The photos action makes a permission request, and the test answers it
 * through the activity's onRequestPermissionsResult. It then reads the media status and the
 * explanation-dialog flag from uiState. After a denial, the next tap shows the explanation instead
 * of asking again.
 */
package permissions

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import app.analytics3.AttributionEvents
import app.firebase.ConfigSource
import com.quarera.pelredor.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import permission.MediaPermission

/** The onboarding's permission page: asking for the photos through the welcome activity's permission manager. */
@RunWith(RobolectricTestRunner::class)
class PermissionsViewModelTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Lazy, so that the activity, and with it the app's Koin graph, is built inside each test
     * rather than when the class is created.
     */
    private val activity by lazy { Robolectric.buildActivity(WelcomeActivity::class.java).setup().get() }

    private val viewModel by lazy {
        val koin = GlobalContext.get()
        PermissionsViewModel(koin.get<ConfigSource>(), activity.permissionManager, koin.get<AttributionEvents>())
    }

    /** Taps the photos button; answers the request that it makes with [result]. */
    private fun askPhotos(result: Int) {
        // The request this action makes is taken from the activity's shadow and checked to include
        // READ_MEDIA_IMAGES.
        PermissionsAction(viewModel, 1).invoke()
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.READ_MEDIA_IMAGES in request.requestedPermissions)
        if (result == PackageManager.PERMISSION_GRANTED) {
            // A grant is also applied to the application's shadow, so later permission checks
            // agree with the result handed to the activity.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        }
        // Every requested permission receives the same result code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        // The result reaches uiState only once the main looper's queued work has run.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun grantedPhotosReachTheState() {
        askPhotos(PackageManager.PERMISSION_GRANTED)
        assertEquals(MediaPermission.GRANTED, viewModel.uiState.value.mediaPermissionStatus)
    }

    @Test
    fun photosRefusedForGoodAreExplainedInsteadOfAsked() {
        askPhotos(PackageManager.PERMISSION_DENIED)
        assertEquals(MediaPermission.DENIED, viewModel.uiState.value.mediaPermissionStatus)
        assertFalse(viewModel.uiState.value.showExplanationMediaExplanationDialog)
        // After a denial, a second tap opens the explanation dialog instead of making another
        // request.
        PermissionsAction(viewModel, 1).invoke()
        assertTrue(viewModel.uiState.value.showExplanationMediaExplanationDialog)
    }
}
