package com.quarera.pelredor.ui.gallery

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import app.gallery2.GalleryPhotos
import app.gallery3.GalleryTab
import com.quarera.pelredor.features.gallery.screens.GalleryEvent
import com.quarera.pelredor.features.gallery.screens.GalleryState
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 29: MainActivity opens on the gallery tab, which shows the photos of MediaStore in its tabs. */
@RunWith(RobolectricTestRunner::class)
class TabGalleryFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun galleryTabShowsTheMediaStorePhotos() {
        GalleryPhotos.installMediaStore()
        GalleryPhotos.insert("beach.jpg", "cam", 100)
        GalleryPhotos.insert("party.jpg", "shots", 200)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.getNavHostFragment().childFragmentManager.fragments.last() as TabGalleryFragment
        GalleryPhotos.idleUntil { fragment.galleryState.value !is GalleryState.Loading }
        assertEquals(GalleryState.MediaPermissionDenied(canRequestSystemPermission = true), fragment.galleryState.value)

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        fragment.onEvent(GalleryEvent.CheckMediaPermissionState)
        GalleryPhotos.idleUntil { fragment.photos.value.size == 2 }
        assertEquals(listOf("party.jpg", "beach.jpg"), fragment.photos.value.map { it.displayName })
        assertEquals(GalleryState.GalleryTabSelector(), fragment.galleryState.value)

        fragment.onEvent(GalleryEvent.SelectTab(GalleryTab.Albums))
        assertTrue((fragment.galleryState.value as GalleryState.GalleryTabSelector).selectedTab == GalleryTab.Albums)
    }
}
