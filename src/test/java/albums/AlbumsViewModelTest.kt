/*
 * Tests AlbumsViewModel against a MediaStore holding three photos in two buckets, "cam" and
 * "shots". The view model starts in Loading and reaches Success only after the repository is
 * refreshed. It then serves each album's details, toggles the selection of a whole album, and
 * handles the details' photo events. Each step depends on the state left by the step before it, so
 * the order of the calls matters.
 */
package albums

import app.gallery.albumdetails.AlbumPhotoEventHandler
import app.gallery2.GalleryPhotos
import app.gallery2.GalleryRepository
import com.quarera.pelredor.features.gallery.screens.albumdetails.AlbumDetailsState
import com.quarera.pelredor.features.gallery.screens.albums.AlbumsState
import com.quarera.pelredor.features.gallery.screens.albums.Success
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The albums tab lists the MediaStore buckets; an album lists its photos and selects them all. */
@RunWith(RobolectricTestRunner::class)
class AlbumsViewModelTest {

    /**
     * Stops the global Koin context that GlobalContext.get() reads below, so it does not carry
     * over into the next test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun anAlbumListsItsPhotosAndSelectsThemAll() {
        GalleryPhotos.installMediaStore()
        // The assertions below show that photos are ordered by the third argument, highest first:
        // "shots" (300) comes before "cam" (highest 200), and in "cam" c.jpg (200) comes before
        // a.jpg (100).
        GalleryPhotos.insert("a.jpg", "cam", 100)
        GalleryPhotos.insert("b.jpg", "shots", 300)
        GalleryPhotos.insert("c.jpg", "cam", 200)
        val koin = GlobalContext.get()
        val viewModel = koin.get<AlbumsViewModel>()
        // No photos are read until the repository is refreshed, so the first state is Loading.
        assertEquals(AlbumsState.Loading, viewModel.state.value)

        GalleryPhotos.refresh(koin.get<GalleryRepository>())
        GalleryPhotos.idleUntil { viewModel.state.value is Success }
        val albums = (viewModel.state.value as Success).albums
        // Album names carry an "Album " prefix, and each name is paired with its photo count.
        assertEquals(listOf("Album shots" to 1, "Album cam" to 2), albums.map { it.name to it.nbOfImages })

        // The flow's first value is nullable, so `!!` asserts that "cam" exists.
        val details: AlbumDetailsState.Success = runBlocking { viewModel.albumDetails("cam").first()!! }
        assertEquals(listOf("c.jpg", "a.jpg"), details.images.map { it.displayName })
        // A bucket with no photos yields null, not an empty Success.
        assertNull(runBlocking { viewModel.albumDetails("unknown").first() })

        viewModel.selectAllOrDeselectAll("cam")
        // Index 1 is "cam", because of the order asserted above.
        GalleryPhotos.idleUntil { (viewModel.state.value as Success).albums[1].nbOfSelectedImages == 2 }
        assertEquals(listOf(0, 2), (viewModel.state.value as Success).albums.map { it.nbOfSelectedImages })
        val selected = runBlocking { viewModel.albumDetails("cam").first()!! }.images
        assertEquals(listOf(true, true), selected.map { it.isSelected })

        // A second call on an album that is fully selected deselects it, and the check runs
        // without waiting.
        viewModel.selectAllOrDeselectAll("cam")
        assertEquals(emptyList<Any>(), viewModel.photoSelection.selected.value)

        // The details' photo handler: a long press shows the photo full screen; kind 0 selects it and closes that view.
        val photo = details.images.first()
        AlbumPhotoEventHandler(viewModel::onEvent, details, 2)(photo)
        assertEquals(photo, viewModel.fullscreenPhoto.value)
        // This reuses the `details` snapshot taken before any selection.
        AlbumPhotoEventHandler(viewModel::onEvent, details, 0)(photo)
        // Selection entries hold string ids, so the photo's id is compared through `toString()`.
        assertEquals(listOf(photo.id.toString()), viewModel.photoSelection.selected.value.map { it.id })
        assertNull(viewModel.fullscreenPhoto.value)
    }
}
