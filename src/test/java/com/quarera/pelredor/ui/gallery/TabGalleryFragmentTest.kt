/*
 * Runs the gallery tab of MainActivity on GalleryPhotos' MediaStore data. The first test follows
 * the photos from permission denial to grant, listing, selection, albums, an album's details and
 * full-screen selection. The second checks the settings link, and the third puts a selected photo
 * into the cart as a print. Compose state is read from unmerged semantics nodes that nodes()
 * collects fresh on each call, after measuring and laying out every Compose root.
 * GalleryPhotos.idleUntil does the waiting, and Koin is stopped after each test.
 */
package com.quarera.pelredor.ui.gallery

import android.Manifest
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.cache.RouteCache
import app.cart3.CartManager
import app.gallery2.GalleryPhotos
import app.gallery3.GalleryTab
import app.gallery3.PermissionsTapDispatcher
import com.quarera.pelredor.features.gallery.screens.GalleryEvent
import com.quarera.pelredor.features.gallery.screens.GalleryState
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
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

/** MainActivity opens on the gallery tab, which asks for the photos, then shows them in its tabs; a tap selects one. */
@RunWith(RobolectricTestRunner::class)
class TabGalleryFragmentTest {

    /**
     * Each test starts the app and therefore Koin anew.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun galleryTabShowsTheMediaStorePhotos() {
        // The MediaStore data is installed before any insert and before the activity starts.
        GalleryPhotos.installMediaStore()
        GalleryPhotos.insert("beach.jpg", "cam", 100)
        GalleryPhotos.insert("party.jpg", "shots", 200)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The activity opens on the gallery tab, which is the nav host's last child fragment.
        val fragment = activity.getNavHostFragment().childFragmentManager.fragments.last() as TabGalleryFragment
        // Waits until the permission check has left Loading.
        GalleryPhotos.idleUntil { fragment.galleryState.value !is GalleryState.Loading }
        // With no permission granted, the system request is still possible.
        assertEquals(GalleryState.MediaPermissionDenied(canRequestSystemPermission = true), fragment.galleryState.value)

        // After the grant, the fragment is told to re-check through CheckMediaPermissionState.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        fragment.onEvent(GalleryEvent.CheckMediaPermissionState)
        GalleryPhotos.idleUntil { fragment.photos.value.size == 2 }
        // The photos are listed in the reverse of insertion: party.jpg, then beach.jpg.
        assertEquals(listOf("party.jpg", "beach.jpg"), fragment.photos.value.map { it.displayName })
        GalleryPhotos.idleUntil { fragment.galleryState.value == GalleryState.GalleryTabSelector() } // memories analysed
        assertEquals(GalleryState.GalleryTabSelector(), fragment.galleryState.value)
        // The tracked screen names the gallery with full access.
        val screen = RouteCache().also { fragment.viewModel.addScreenParams(it) }
        assertEquals(mapOf("on_screen" to "gallery", "state" to "full"), screen.entries)

        // Waits until the photo tiles have their content descriptions.
        GalleryPhotos.idleUntil { nodes(activity.window.decorView).any { it.description() == "beach.jpg" } }
        // Photo tiles are picked by a description ending in .jpg, in tree order.
        val shown = nodes(activity.window.decorView).filter { it.description()?.endsWith(".jpg") == true }
        assertEquals(listOf("party.jpg", "beach.jpg"), shown.map { it.description() })
        // Clicks the first tile, party.jpg, which the photos tab selects with origin
        // "userLibrary".
        shown.first().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("userLibrary"), fragment.galleryRepository().repository.selected.value.map { it.origin })
        // The cart button's label counts the selected photos.
        GalleryPhotos.idleUntil { nodes(activity.window.decorView).any { it.text() == "Add 1 to cart" } }
        assertTrue(nodes(activity.window.decorView).any { it.config.getOrNull(SemanticsProperties.Selected) == true })

        // The album titles are "Album " plus each photo's second insert argument.
        fragment.onEvent(GalleryEvent.SelectTab(GalleryTab.Albums))
        GalleryPhotos.idleUntil { nodes(activity.window.decorView).any { it.text() == "Album cam" } }
        assertTrue(nodes(activity.window.decorView).any { it.text() == "Album shots" })

        // An album opens on its GalleryScreens.AlbumDetails route, with only its photos.
        val albumItems = nodes(activity.window.decorView).first { it.text() == "Album cam" }.parent!!.children
        // Of the siblings before the title, the last clickable is the album's own tile.
        albumItems.take(albumItems.indexOfFirst { it.text() == "Album cam" })
            .last { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // The select-all label marks the album details screen.
        val selectAll = activity.getString(com.quarera.pelredor.cvs.R.string.gallery_select_all)
        // The other album's title disappears once the details are shown.
        GalleryPhotos.idleUntil {
            nodes(activity.window.decorView).let { all -> all.any { it.text() == selectAll } && all.none { it.text() == "Album shots" } }
        }
        // Only the album's one photo is listed.
        assertEquals(listOf("beach.jpg"), nodes(activity.window.decorView).mapNotNull { it.description() }.filter { it.endsWith(".jpg") })

        // A long press shows the photo full screen (app.gallery5.PhotoItem); its Select selects it and closes the view.
        nodes(activity.window.decorView).first { it.description() == "beach.jpg" }.subtree()
            .first { SemanticsActions.OnLongClick in it.config }.config[SemanticsActions.OnLongClick].action!!.invoke()
        // The full-screen view's select button label.
        val select = activity.getString(com.quarera.pelredor.cvs.R.string.gallery_full_screen_select_button_label)
        GalleryPhotos.idleUntil { nodes(activity.window.decorView).any { it.text() == select } }
        // Clicks the last clickable in tree order whose subtree holds the label, rather than the
        // bare text node.
        nodes(activity.window.decorView).last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> n.text() == select } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for the full-screen view to close.
        GalleryPhotos.idleUntil { nodes(activity.window.decorView).none { it.text() == select } }
        // The album photo joins the earlier selection with origin "albums", in the order the
        // photos were selected.
        assertEquals(listOf("userLibrary", "albums"), fragment.galleryRepository().repository.selected.value.map { it.origin })
    }

    /** With the photos refused for good, Change permissions opens the app's page of the system settings. */
    @Test
    fun changePermissionsOpensTheAppSettings() {
        // No photos are inserted and no permission is granted.
        GalleryPhotos.installMediaStore()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.getNavHostFragment().childFragmentManager.fragments.last() as TabGalleryFragment
        GalleryPhotos.idleUntil { fragment.galleryState.value !is GalleryState.Loading }

        // Calls the dispatcher directly with the fragment's event handler and the activity.
        PermissionsTapDispatcher(fragment::onEvent, activity, 0).invoke()
        // nextStartedActivity returns the intent the activity started and removes it from the
        // queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        // The data URI names this app's package.
        assertEquals("package:${activity.packageName}", started.dataString)
    }

    /** A photo selected in the gallery tab and a size picked in its product selector go into the cart as a print. */
    @Test
    fun aSelectedPhotoGoesIntoTheCartAsAPrintOfThePickedSize() {
        GalleryPhotos.installMediaStore()
        GalleryPhotos.insert("beach.jpg", "cam", 100)
        // Permission is granted before the launch, so the photo shows without the denial state.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Only the window's decor view is needed for the catalog helpers.
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        awaitTexts(root, "beach.jpg").tap("beach.jpg")
        // Once the product selector shows, the 5x7 size is picked before adding.
        awaitTexts(root, "Add 1 to cart").tap("5x7")
        awaitTexts(root, "Add 1 to cart").tap("Add 1 to cart")
        val cart = GlobalContext.get().get<CartManager>()
        // The cart fills asynchronously, so the test waits for the first item.
        GalleryPhotos.idleUntil { cart.cartItems.value.isNotEmpty() }
        assertEquals(listOf("print-5x7"), cart.cartItems.value.map { it.productId })
    }

    /**
     * Only the first content description entry is used.
     */
    private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
    /**
     * The node itself comes first, then its descendants in pre-order.
     */
    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }
    /**
     * Only the first text entry is used.
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    private fun nodes(view: View): List<SemanticsNode> = buildList {
        fun collect(node: SemanticsNode) {
            add(node)
            node.children.forEach(::collect)
        }
        fun walk(v: View) {
            if (v is ViewRootForTest) {
                // Measuring and laying out first brings newly composed content into the semantics
                // tree.
                v.measureAndLayoutForTest()
                collect(v.semanticsOwner.unmergedRootSemanticsNode)
            }
            // Child views are recursed in order, so the list follows tree order.
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        walk(view)
    }
}
