/*
 * Checks the photo bottom sheet's view model against the gallery test helper's MediaStore. It
 * inserts three photos with third arguments 100, 200 and 50, takes the view model from Koin, runs
 * the preselected load on the IO dispatcher and idles until its callback reports. The preselected
 * photo must come first, then new.jpg (200) before old.jpg (100). Tapping a photo must make it the
 * selected photo and the only current selection.
 */
package app.renvilia

import android.net.Uri
import app.flow7.LoadingState
import app.gallery2.GalleryPhotos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ui.image.ImageUiModel
import androidx.lifecycle.viewModelScope

/** The designer's photo sheet lists the design's photos first, and a tapped photo goes to the slot. */
@RunWith(RobolectricTestRunner::class)
class RenviLiaBottomSheetViewModelTest {

    /**
     * Koin's global context outlives a test; stopping it lets the next test's application start
     * its own graph.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun theTappedPhotoFillsTheDesignersSlot() {
        GalleryPhotos.installMediaStore()
        val old = GalleryPhotos.insert("old.jpg", "cam", 100)
        val new = GalleryPhotos.insert("new.jpg", "cam", 200)
        val inDesign = GalleryPhotos.insert("in-design.jpg", "cam", 50)
        val viewModel = GlobalContext.get().get<RenviLiaBottomSheetViewModel>()
        // Stays null until the load callback fires; the idle below polls it.
        var loaded: Boolean? = null
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadItemsSortedPreselected(listOf(inDesign)) { loaded = it }
        }
        // The load runs on Dispatchers.IO, so the test must wait for the callback before reading
        // state.
        GalleryPhotos.idleUntil { loaded != null }

        @Suppress("UNCHECKED_CAST")
        fun images() = (viewModel.imagesState.value as LoadingState).data as List<ImageUiModel>
        assertEquals(true, loaded)
        assertEquals(listOf("in-design.jpg", "new.jpg", "old.jpg"), images().map { it.displayName })
        assertEquals(listOf(true, false, false), images().map { it.isSelected })
        // firstImageEvent carries the preselected photo's Uri as its first element.
        assertEquals(inDesign, viewModel.firstImageEvent.value?.first)

        viewModel.onPhotoSelected(old)
        assertEquals(old, viewModel.selectedPhoto.value?.first)
        assertEquals(listOf("old.jpg"), images().filter { it.isCurrentSelected }.map { it.displayName })
        // A Uri parsed again from the string is a different object, and Uri equality goes by its
        // string form, so this still matches new.
        viewModel.onPhotoSelected(Uri.parse(new.toString()))
        assertEquals(new, viewModel.selectedPhoto.value?.first)
    }
}
