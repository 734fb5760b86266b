/*
 * Holds the gallery screen's state and forwards its events. The state starts as Loading in a flow
 * that is wrapped together with analytics, and uiState is built from that wrapper. Screen events
 * go to a handler that can be replaced. Route analytics are tagged with the gallery state that is
 * current when addScreenParams runs.
 */
package app.gallery3

import androidx.lifecycle.ViewModel

import app.analytics.Analytics
import app.cache.RouteCache
import app.cache.TrackingStateHolder
import app.feature.CrossSellConfig
import app.gallery2.GalleryRepository
import app.media.GalleryMediaSource
import app.permission.PermissionService
import app.photos.PhotoImporter

import com.quarera.pelredor.features.gallery.screens.GalleryEvent
import com.quarera.pelredor.features.gallery.screens.GalleryState
import gallerystate.GalleryScreenState

import i10.u1_2

import kotlinx.coroutines.flow.MutableStateFlow

import app.upload.flow.a1_2

class GalleryViewModel(
    val permissionService: PermissionService,
    val galleryRepository: GalleryRepository,
    val analytics: Analytics,
    val mediaSource: GalleryMediaSource,
    val photoImporter: PhotoImporter,
    val crossSellConfig: CrossSellConfig,
    val permissionPrefs: MediaPermissionPrefs
) : ViewModel() {
    val stateHolder = TrackingStateHolder(MutableStateFlow<GalleryScreenState>(GalleryState.Loading), analytics)
    val uiState = a1_2(stateHolder)
    var pendingJob: u1_2? = null

    /** The state as the gallery's permission screen reads it (ScreenHelpersKt.GalleryPermissionScreen). */
    val state get() = uiState

    /** Who handles the screen's events (TabGalleryFragment handles them today); none set, they are dropped. */
    var eventHandler: (GalleryEvent) -> Unit = {}

    fun onEvent(event: GalleryEvent) = eventHandler(event)

    fun addScreenParams(event: RouteCache) {
        // Reads the current state. A tab selector reports limited or full access, and
        // NoPhotosSelected reports empty. Any other state returns early and leaves the entries
        // untouched.
        val stableState = stateHolder.value as GalleryScreenState
        val str = when (stableState) {
            is GalleryState.GalleryTabSelector -> {
                if (stableState.hasLimitedPhotosAccess) "limited" else "full"
            }

            GalleryState.NoPhotosSelected -> "empty"
            else -> return
        }

        // putAll overwrites any on_screen or state keys already in the route's entries.
        event.entries.putAll(mapOf(*arrayOf(Pair("on_screen", "gallery"), Pair("state", str))))
    }
}
