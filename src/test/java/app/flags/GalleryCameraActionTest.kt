package app.flags

import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.gallery.TabGalleryFragment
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

/** The gallery's camera button: it starts the camera app, or shows the error dialog when none can be opened. */
@RunWith(RobolectricTestRunner::class)
class GalleryCameraActionTest {

    @After
    fun tearDown() = stopKoin()

    private fun galleryTab(): Pair<FragmentActivity, TabGalleryFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_PelreDor)
        val fragment = TabGalleryFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "gallery").commitNow()
        return activity to fragment
    }

    @Test
    fun opensTheCameraApp() {
        val (activity, fragment) = galleryTab()
        GalleryCameraAction(fragment).invoke()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        assertTrue(fragment.isCameraOpen)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun withoutACameraAppTheErrorDialogShows() {
        val (activity, fragment) = galleryTab()
        shadowOf(activity.application).checkActivities(true)
        GalleryCameraAction(fragment).invoke()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
