/*
 * Gets ProductPageViewModel from Koin for a category id and reads the state it reaches against the
 * backend replacement, for a prints page, a poster page and an unknown id. awaitState collects
 * state on Dispatchers.Main.immediate while idling the Robolectric main looper. That idling is
 * what lets the collector and other main-thread work run.
 */
package app.product2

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
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product page of a category, from the app's Koin graph and the back end's replacement. */
@RunWith(RobolectricTestRunner::class)
class ProductPageViewModelTest {
    @get:Rule
    val backend = ShopBackendRule()

    @After
    fun tearDown() = stopKoin()

    /** Collects the view model's state on the main thread, as the screen does, until [done] holds for it. */
    private fun ProductPageViewModel.awaitState(done: (ProductPageState) -> Boolean): ProductPageState {
        // Starts from Loading, so a predicate of it !is Loading waits for the first real state.
        var state: ProductPageState = Loading
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { this@awaitState.state.collect { state = it } }
        val deadline = System.currentTimeMillis() + 30_000
        // Stops when done holds or after 30 seconds; on timeout it returns the last state, and the
        // caller's cast then fails.
        while (!done(state) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancels the collector so it does not keep running into the next awaitState call or the
        // next test.
        collector.cancel()
        return state
    }

    @Test
    fun pickingAFormatShowsItsVariantAndPriceTiers() {
        val viewModel = GlobalContext.get().get<ProductPageViewModel> { parametersOf("prints") }
        val loaded = viewModel.awaitState { it !is Loading } as Success
        assertEquals("Classic Prints", loaded.name)
        assertEquals(listOf("4x6", "5x7", "8x10"), loaded.availableProductFormats.map { it.first.id })
        // With no event sent yet, 4x6 is the selected format.
        assertEquals(ProductFormat.PRINT_4X6, loaded.selectedFormat)

        viewModel.onEvent(FormatSelected("5x7"))
        // FormatSelected takes the id 5x7, and the state is expected to switch to PRINT_5X7 with
        // variant id print-5x7.
        val picked = viewModel.awaitState { (it as? Success)?.selectedFormat == ProductFormat.PRINT_5X7 } as Success
        assertEquals("print-5x7", picked.selectedVariantId)
        val tiers = picked.availableProductFormats.first { it.first.id == "5x7" }.second.products.single().price.tiers
        // The 5x7 product has two tiers, with unit prices 1.49 and 1.19 in that order.
        assertEquals(listOf(1.49, 1.19), tiers.map { it.unitPrice })
    }

    @Test
    fun aPosterPageTakesItsProductsFromTheBackEnd() {
        val viewModel = GlobalContext.get().get<ProductPageViewModel> { parametersOf("posters") }
        val loaded = viewModel.awaitState { it !is Loading } as Success
        assertEquals(listOf("poster-11x14"), loaded.availableProductFormats.first().second.products.map { it.id })
    }

    @Test
    fun anUnknownCategoryFails() {
        val viewModel = GlobalContext.get().get<ProductPageViewModel> { parametersOf("nope") }
        // An id with no page ends in Failure rather than staying in Loading.
        assertEquals(Failure, viewModel.awaitState { it !is Loading })
    }
}
