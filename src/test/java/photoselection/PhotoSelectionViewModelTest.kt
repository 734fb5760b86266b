/*
 * Follows photo prints from the gallery into the cart. Two images are inserted into the installed
 * media store and loaded into the gallery repository, then both are toggled into the selection.
 * The Koin-built PhotoSelectionViewModel is polled until it counts two photos. The default product
 * is print_4x6; once 5x7 is chosen, addToCart returns 2, the cart holds one 5x7 item per photo at
 * 1.49, the selection is emptied and a second addToCart adds nothing.
 */
package photoselection

import app.cart3.CartManager
import app.gallery2.GalleryPhotos
import app.gallery2.GalleryRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** Photos selected in the gallery and a print size chosen in the product selector go into the cart as prints. */
@RunWith(RobolectricTestRunner::class)
class PhotoSelectionViewModelTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun selectedPhotosAndAPrintSizeAddPrintsToTheCart() {
        GalleryPhotos.installMediaStore()
        GalleryPhotos.insert("a.jpg", "cam", 100)
        GalleryPhotos.insert("b.jpg", "cam", 200)
        val koin = GlobalContext.get()
        val gallery = koin.get<GalleryRepository>()
        GalleryPhotos.refresh(gallery)
        // The view model receives its arguments as Koin parameters, and a default
        // PhotoSelectionArgs is enough here.
        val viewModel = koin.get<PhotoSelectionViewModel> { parametersOf(PhotoSelectionArgs()) }
        // Each photo is passed to togglePhoto with its height before its width, the order that
        // togglePhoto takes them in.
        gallery.state.photos.forEach { gallery.repository.togglePhoto(it.id, it.height, it.width, "userLibrary") }
        GalleryPhotos.idleUntil { viewModel.state.value?.photosCount == 2 }

        val state = viewModel.state.value!!
        assertTrue(state.products.map { it.id }.containsAll(listOf("print_4x6", "print-5x7")))
        assertEquals("print_4x6", state.selectedProductId)
        viewModel.selectProduct("print-5x7")
        // The product change reaches state asynchronously, so the test waits for the new id before
        // adding to the cart.
        GalleryPhotos.idleUntil { viewModel.state.value?.selectedProductId == "print-5x7" }

        assertEquals(2, runBlocking { viewModel.addToCart() })
        val items = runBlocking { koin.get<CartManager>().loadItems() }
        assertEquals(listOf("print-5x7", "print-5x7"), items.map { it.productId })
        assertEquals(gallery.state.photos.map { it.imageUriString }.toSet(), items.map { it.getImageUrl() }.toSet())
        assertEquals(1.49, items.first().price, 0.0)
        // Adding to the cart empties the gallery selection, which is why the next addToCart
        // returns 0.
        assertTrue(gallery.repository.selected.value.isEmpty())
        assertEquals(0, runBlocking { viewModel.addToCart() })
    }
}
