/*
 * Opens MainActivity, navigates to the designer for a card product and selects the Replace tool
 * with the photo sheet enabled. It then finds RenviLiaBottomSheet under its tag in the designer's
 * child fragment manager. GalleryPhotos installs a MediaStore and inserts photos into it, and
 * GalleryPhotos.idleUntil waits out each step. The tests cover a tapped tile filling the frame, a
 * later picked photo surviving a stop and start, the tiles issuing Coil image requests, and the
 * sheet not coming back after recreation. Photo tiles are found as the semantics nodes that have a
 * long-click action.
 */
package app.renvilia

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.designer.layers.EditMode
import app.gallery2.GalleryPhotos
import coil.Coil
import coil.EventListener
import coil.ImageLoader
import coil.request.ImageRequest
import com.quarera.pelredor.ShopBackendRule
import com.quarera.pelredor.cvs.R
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import com.quarera.pelredor.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sheets.semanticsNodes

/** The designer's Replace opens the photo sheet (MINI_GALLERY on) on the device's photos; the one tapped fills the page's frame. */
@RunWith(RobolectricTestRunner::class)
class RenviLiaBottomSheetTest {
    @get:Rule
    val backend = ShopBackendRule()

    /**
     * Built lazily on first use, which includes tearDown, so each test's activity is created
     * inside that test.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }

    @After
    fun tearDown() {
        try {
            // Takes the activity to destroyed; the finally block still runs if any of these steps
            // throws.
            controller.pause().stop().destroy()
        } finally {
            // The process lifecycle is one per JVM: leave it in the background, as the other tests find it.
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            stopKoin()
        }
    }

    @Test
    fun photoTappedInTheSheetFillsTheDesignersFrame() {
        GalleryPhotos.installMediaStore()
        GalleryPhotos.insert("older.jpg", "cam", 100)
        // insert returns the photo's uri, which is compared below with the frame's image uri as a
        // string.
        val newer = GalleryPhotos.insert("newer.jpg", "cam", 200)
        val designer = openDesigner()

        GalleryPhotos.idleUntil { designer.childFragmentManager.findFragmentByTag("RenviLiaBottomSheetDialogFragment") != null }
        val sheet = designer.childFragmentManager.findFragmentByTag("RenviLiaBottomSheetDialogFragment") as RenviLiaBottomSheet
        // Photo tiles are the semantics nodes in the dialog window that have a long-click action.
        fun photos() = semanticsNodes(sheet.requireDialog().window!!.decorView).filter { it.config.getOrNull(SemanticsActions.OnLongClick) != null }
        GalleryPhotos.idleUntil { photos().size == 2 }
        // Newest first: the newer photo is the first tile.
        photos().first().config[SemanticsActions.OnClick].action!!.invoke()
        // Waits for the tap to reach the designer's current photo frame.
        GalleryPhotos.idleUntil { designer.multipleDesignHelper.currentDesign()!!.photoFrame!!.layerState.imageUri == newer.toString() }
        assertEquals(newer.toString(), designer.multipleDesignHelper.currentDesign()!!.photoFrame!!.layerState.imageUri)
        // The first element of the sheet view model's selectedPhoto pair is the tapped uri.
        assertEquals(newer, designer.renviLiaBottomSheetViewModel.selectedPhoto.value?.first)

        // A photo placed later (the picker's) stays when the designer's view starts again: the sheet's older choice isn't placed twice.
        val picked = GalleryPhotos.insert("picked.jpg", "cam", 300)
        designer.onPhotoPicked(picked)
        // A pause, stop, start and resume cycle runs the designer's view through a restart without
        // recreating the activity.
        controller.pause().stop().start().resume()
        GalleryPhotos.idleUntil { true }
        // The frame must still show the picked photo, not the newer one chosen in the sheet.
        assertEquals(picked.toString(), designer.multipleDesignHelper.currentDesign()!!.photoFrame!!.layerState.imageUri)
    }

    @Test
    fun theSheetsTilesLoadThePhotos() {
        val models = mutableListOf<Any>()
        // Installs a Coil image loader whose listener records the data of each started request, so
        // tile loads can be checked.
        Coil.setImageLoader(ImageLoader.Builder(controller.get()).eventListener(object : EventListener {
            override fun onStart(request: ImageRequest) { models += request.data }
        }).build())
        try {
            val photo = openSheet()
            GalleryPhotos.idleUntil { photo.toString() in models }
            assertTrue(models.toString(), photo.toString() in models)
        } finally {
            // Restores Coil's default loader so later tests do not use this one.
            Coil.reset()
        }
    }

    @Test
    fun theShownSheetClosesWhenTheActivityIsRecreated() {
        openSheet()
        // recreate builds a new activity instance, and the designer is read again from that new
        // instance.
        controller.recreate()
        GalleryPhotos.idleUntil { true }
        val designer = controller.get().getNavHostFragment().childFragmentManager.fragments.last() as DesignerFragment
        // The recreated designer has no sheet under its tag.
        assertNull(designer.childFragmentManager.findFragmentByTag("RenviLiaBottomSheetDialogFragment"))
    }

    /** Opens the card designer and taps Replace with the photo sheet on; returns the designer. */
    private fun openDesigner(): DesignerFragment {
        val activity = controller.get()
        val args = bundleOf("productId" to "card-5x7-flat", "designId" to "101", "productPageId" to "birthday-cards", "minDpi" to 150)
        activity.getNavHostFragment().navController.navigate(R.id.designerFragment, args)
        fun designer() = activity.getNavHostFragment().childFragmentManager.fragments.last() as? DesignerFragment
        // Waits until the designer has a current design with a photo frame, which the Replace tool
        // acts on.
        GalleryPhotos.idleUntil { designer()?.multipleDesignHelper?.currentDesign()?.photoFrame != null }
        // renviLiaEnabled is set before REPLACE is selected, so the tool opens with the photo
        // sheet on.
        designer()!!.renviLiaEnabled = true
        designer()!!.onToolSelected(EditMode.REPLACE)
        return designer()!!
    }

    /** Opens the designer's photo sheet on one photo, shown as a tile; returns that photo. */
    private fun openSheet(): android.net.Uri {
        GalleryPhotos.installMediaStore()
        val photo = GalleryPhotos.insert("photo.jpg", "cam", 100)
        val designer = openDesigner()
        fun sheet() = designer.childFragmentManager.findFragmentByTag("RenviLiaBottomSheetDialogFragment") as? RenviLiaBottomSheet
        // Returns only once the sheet's dialog shows at least one photo tile.
        GalleryPhotos.idleUntil { sheet()?.dialog?.window?.let { w -> semanticsNodes(w.decorView).any { it.config.getOrNull(SemanticsActions.OnLongClick) != null } } == true }
        return photo
    }
}
