package com.quarera.pelredor.ui.gallery

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.gallery2.GalleryPhotos
import app.gallery2.GalleryRepository
import com.quarera.pelredor.features.gallery.screens.GalleryState
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 29: MainActivity opens on the gallery tab, which shows the photos of MediaStore; a tap selects one. */
@RunWith(RobolectricTestRunner::class)
class TabGalleryFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun galleryTabShowsTheMediaStorePhotosAndSelectsATappedOne() {
        GalleryPhotos.installMediaStore()
        GalleryPhotos.insert("beach.jpg", "cam", 100)
        GalleryPhotos.insert("party.jpg", "shots", 200)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.getNavHostFragment().childFragmentManager.fragments.last() as TabGalleryFragment
        GalleryPhotos.idleUntil { nodes(activity.window.decorView).any { it.description() == "party.jpg" } }

        assertTrue(fragment.galleryState.value is GalleryState.GalleryTabSelector)
        val photos = nodes(activity.window.decorView).filter { it.description()?.endsWith(".jpg") == true }
        assertEquals(listOf("party.jpg", "beach.jpg"), photos.map { it.description() })

        photos.first().config[SemanticsActions.OnClick].action!!.invoke()
        val selected = GlobalContext.get().get<GalleryRepository>().repository.selected.value
        assertEquals(listOf("userLibrary"), selected.map { it.origin })
        GalleryPhotos.idleUntil { nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.Selected) == true } }
        assertTrue(nodes(activity.window.decorView).any { it.text() == "Add 1 to cart" })
    }

    private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    private fun nodes(view: View): List<SemanticsNode> = buildList {
        fun collect(node: SemanticsNode) {
            add(node)
            node.children.forEach(::collect)
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) {
                v.measureAndLayoutForTest()
                collect(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
    }
}
