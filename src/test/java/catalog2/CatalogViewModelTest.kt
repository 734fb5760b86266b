/*
 * Builds a CatalogViewModel for a catalog id with the repository from Koin and collects its state
 * flow on the main dispatcher. A known catalog must yield Success named Shop with the categories
 * prints, posters and cards in that order. An unknown id must yield FatalError.
 */
package catalog2

import android.os.Looper
import com.quarera.pelredor.ShopBackendRule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The catalog tab's view model, on the app's Koin-held catalog repository, loads the catalog from the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class CatalogViewModelTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /** The first state after the loading one, collected on the main thread as a screen does. */
    private fun loadedState(catalogId: String): SectionEntry {
        val viewModel = CatalogViewModel(catalogId, GlobalContext.get().get())
        // AddOn is the starting value; the first other state collected ends the wait below.
        var state: SectionEntry = SectionEntry.AddOn
        // Collected on Dispatchers.Main.immediate, so its resumptions go through the main looper
        // that the loop below idles.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.stateFlow.collect { state = it } }
        val deadline = System.currentTimeMillis() + 30_000
        // Each pass idles the main looper and sleeps 10 ms, giving up after 30 s with whatever
        // state was collected.
        while (state == SectionEntry.AddOn && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancelling stops the collection so the scope does not outlive the test.
        collector.cancel()
        return state
    }

    @Test
    fun loadsTheCatalogSectionsAndCategories() {
        val catalog = (loadedState("main") as Success).catalog
        assertEquals("Shop", catalog.name)
        assertEquals(listOf("prints", "posters", "cards"), catalog.categories.map { it.id })
    }

    @Test
    fun anUnknownCatalogIsAFatalError() {
        assertEquals(SectionEntry.FatalError, loadedState("nope"))
    }
}
