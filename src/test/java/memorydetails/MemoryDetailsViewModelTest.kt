/*
 * Builds memories from geotagged MediaStore photos: a Geocoder shadow names the places,
 * MemoriesRepository groups and stores the photos, and MemoryDetailsViewModel lists and selects a
 * memory's photos. The first test calls the Koin-provided repositories directly; the second goes
 * through MainActivity's gallery Memories tab.
 */
package memorydetails

import android.Manifest
import android.app.Application
import android.location.Address
import android.location.Geocoder
import androidx.test.core.app.ApplicationProvider
import app.gallery.MemoriesRepository
import app.gallery2.GalleryPhotos
import app.gallery2.GalleryRepository
import com.quarera.pelredor.features.gallery.screens.memorydetails.SelectAllOrDeselectAll
import com.quarera.pelredor.features.gallery.screens.memorydetails.SelectPhoto
import com.quarera.pelredor.features.gallery.screens.memorydetails.Success
import java.util.Locale
import kotlinx.coroutines.runBlocking
import com.quarera.pelredor.ui.catalog.awaitTexts
import com.quarera.pelredor.ui.catalog.tap
import com.quarera.pelredor.ui.main.MainActivity
import org.robolectric.Robolectric
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Photos taken at one place form a memory, whose details list and select its photos. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MemoryDetailsViewModelTest.CityGeocoder::class])
class MemoryDetailsViewModelTest {

    /** Geocodes south of latitude 47 as Lyon, north of it as Paris. */
    @Implements(Geocoder::class)
    class CityGeocoder {
        /**
         * Replaces lookups with one address whose locality depends only on latitude, so results
         * are fixed.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.FRANCE).apply { locality = if (latitude < 47) "Lyon" else "Paris" })
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun photosTakenAtOnePlaceFormAMemory() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // ACCESS_MEDIA_LOCATION is granted because the photos' coordinates are what group them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION)
        GalleryPhotos.installMediaStore()
        val lyon = 45.76 to 4.83
        GalleryPhotos.insert("a.jpg", "cam", 100, lyon)
        GalleryPhotos.insert("b.jpg", "cam", 300, lyon)
        GalleryPhotos.insert("c.jpg", "cam", 200, 45.77 to 4.84)
        GalleryPhotos.insert("d.jpg", "cam", 400, 48.85 to 2.35)
        GalleryPhotos.insert("e.jpg", "cam", 500)
        val koin = GlobalContext.get()
        val gallery = koin.get<GalleryRepository>()
        GalleryPhotos.refresh(gallery)

        val memories = runBlocking { koin.get<MemoriesRepository>().analyze(gallery.state.photos) }
        // The three photos near latitude 45.7 are south of 47 and form the single Lyon memory; the
        // lone Paris photo and e.jpg without coordinates yield no memory.
        assertEquals(listOf("Lyon"), memories.map { it.memoryTitle })
        // b, c, a follows the inserted values 300, 200, 100 from highest to lowest.
        assertEquals(listOf("b.jpg", "c.jpg", "a.jpg"), memories[0].photos.map { it.displayName })
        // The date 300_000 is the largest inserted value, 300, times 1000.
        assertEquals(300_000L, memories[0].date)
        // Kept in GalleryMemoriesDatabase: the next launch shows them again on the gallery's photos.
        val relaunched = MemoriesRepository(app, koin.get())
        runBlocking { relaunched.restore(gallery.state.photos) }
        assertEquals(memories, relaunched.memories.value)

        // The memory's id is passed as the Koin parameter of the view model.
        val viewModel = koin.get<MemoryDetailsViewModel> { parametersOf(memories[0].id) }
        GalleryPhotos.idleUntil { viewModel.state.value != null }
        val state = viewModel.state.value as Success
        assertEquals(3, state.imagesCount)
        viewModel.onEvent(SelectPhoto("Lyon", state.images[0]))
        assertEquals(listOf("galleryMemories"), viewModel.photoSelection.selected.value.map { it.origin })
        // Select-all with a count of 3 selects every photo of the memory.
        viewModel.onEvent(SelectAllOrDeselectAll("Lyon", true, 3))
        assertEquals(3, viewModel.photoSelection.selected.value.size)
    }

    /** From the gallery tab: its Memories tab lists the place's memory, which opens on that place's photos. */
    @Test
    fun theGalleryTabsMemoryOpensOnItsPhotos() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // READ_MEDIA_IMAGES is also granted since this test reads photos through the gallery
        // screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.READ_MEDIA_IMAGES)
        GalleryPhotos.installMediaStore()
        // Three photos at one Lyon location with times 100, 101 and 102, plus one without
        // coordinates.
        listOf("a.jpg", "b.jpg", "c.jpg").forEachIndexed { i, name -> GalleryPhotos.insert(name, "cam", 100L + i, 45.76 to 4.83) }
        GalleryPhotos.insert("e.jpg", "cam", 500)
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        awaitTexts(root, "Memories").tap("Memories")
        awaitTexts(root, "Lyon").tap("Lyon")
        // Waits for a screen showing a.jpg but not e.jpg, which is the memory's details rather
        // than the whole gallery.
        val details = awaitTexts(root) { "a.jpg" in it && "e.jpg" !in it }
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), details.keys.filter { it.endsWith(".jpg") }.sorted())
        details.tap("a.jpg")
        // Tapping a photo in the details adds it to the gallery repository's selection with the
        // galleryMemories origin.
        assertEquals(listOf("galleryMemories"), GlobalContext.get().get<GalleryRepository>().repository.selected.value.map { it.origin })
    }
}
