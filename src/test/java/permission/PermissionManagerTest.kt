/*
 * Checks that the Koin-provided PermissionManager reads location and media status from whatever
 * permissions are currently granted. With none granted both are denied, while coarse location with
 * user-selected visual media gives coarse and partial. Adding fine location and full image access
 * then raises them to fine and granted.
 */
package permission

import android.Manifest
import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun readsTheGrantedLocationAndPhotoPermissions() {
        val app = RuntimeEnvironment.getApplication() as Application
        val manager = GlobalContext.get().get<PermissionManager>()
        assertEquals(LocationPermission.DENIED, manager.getLocationPermission(false).status)
        assertEquals(MediaPermission.DENIED, manager.checkMediaPermission(false).status)
        // The shadow grants permissions directly to the application, so the next checks see them
        // without any request dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        assertEquals(LocationPermission.GRANTED_COARSE, manager.getLocationPermission(false).status)
        assertEquals(MediaPermission.PARTIAL, manager.checkMediaPermission(false).status)
        // Fine location is added on top of the coarse grant already held, so the stronger grant
        // must be the one reported.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES)
        assertEquals(LocationPermission.GRANTED_FINE, manager.getLocationPermission(false).status)
        assertEquals(MediaPermission.GRANTED, manager.checkMediaPermission(false).status)
    }
}
