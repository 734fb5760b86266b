package com.quarera.pelredor.ui.gallery

import androidx.fragment.app.Fragment
import app.analytics3.AnalyticsEventLogger
import org.koin.android.ext.android.inject

/**
 * The gallery tab (Photos, Albums and Memories), with only the members its actions call so far:
 * [GalleryCameraAction][app.flags.GalleryCameraAction] reports through [analytics] and calls [prepareCamera] before
 * it starts the camera app.
 */
class TabGalleryFragment : Fragment() {

    private val analyticsLogger: AnalyticsEventLogger by inject()

    /** True from the camera's start until the tab is shown again, when the new MediaStore row is there to read. */
    var isCameraOpen = false
        private set

    fun analytics(): AnalyticsEventLogger = analyticsLogger

    fun prepareCamera() {
        isCameraOpen = true
    }

    override fun onResume() {
        super.onResume()
        isCameraOpen = false
    }
}
