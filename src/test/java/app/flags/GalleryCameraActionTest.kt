/*
 * Installs a MediaStore and grants READ_MEDIA_IMAGES before starting MainActivity, so the gallery
 * tab shows its empty state with Open camera. Tapping it is expected to start an image-capture
 * intent whose output URI is a new row under the external images collection. In that case the
 * fragment is flagged as having the camera open and no dialog shows. When activity resolution is
 * made to fail, an error dialog shows instead.
 */
package app.flags

import android.Manifest
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.gallery2.GalleryPhotos
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.gallery.TabGalleryFragment
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The empty gallery tab's Open camera starts the camera app on a new MediaStore row, or shows the error dialog when none opens. */
@RunWith(RobolectricTestRunner::class)
class GalleryCameraActionTest {

    @After
    fun tearDown() = stopKoin()

    /** MainActivity on its gallery tab, with the photos allowed and none taken yet; taps Open camera. */
    private fun tapOpenCamera(noCameraApp: Boolean = false): Pair<MainActivity, TabGalleryFragment> {
        GalleryPhotos.installMediaStore()
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no activity resolves, so the capture intent fails to start and the fragment is
        // expected to show its error dialog.
        shadowOf(activity.application).checkActivities(noCameraApp)
        awaitTexts(activity.window.decorView, "Open camera").tap("Open camera")
        // Assumes the gallery tab is the nav host's last fragment after the tap.
        return activity to activity.getNavHostFragment().childFragmentManager.fragments.last() as TabGalleryFragment
    }

    @Test
    fun opensTheCameraApp() {
        val (activity, fragment) = tapOpenCamera()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        val output = intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertTrue(output.toString(), output.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/"))
        assertTrue(fragment.isCameraOpen)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun withoutACameraAppTheErrorDialogShows() {
        tapOpenCamera(noCameraApp = true)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
