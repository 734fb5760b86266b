/*
 * Tests the colour sheet and its ColorSelectionViewModel with hand-made
 * DesignerCapabilitiesService objects. A null design leaves the view model in Failure. A
 * seven-colour library, given as pages of four and three, is regrouped into pages of six and one
 * with the layer's red selected. Tapping a colour calls the sheet's callback with it and moves the
 * selection. The last test shows the sheet through sheetAfterRecreation and expects no sheet
 * afterwards. View model states are polled every 10 ms for up to 5 seconds.
 */
package app.colorselection

import android.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sheets.hostFragment
import sheets.semanticsNodes
import sheets.sheetAfterRecreation

/** The colour sheet shows the design's text colours, the layer's own selected; a tapped colour goes to the designer; a sheet recreated at a rotation closes. */
@RunWith(RobolectricTestRunner::class)
class ColorSelectionBottomSheetDialogFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun noLoadedDesignEndsInAFailureThatClosesTheSheet() {
        val service = object : DesignerCapabilitiesService {
            override suspend fun loadDesign(): DesignTextCapabilities? = null
        }
        // Built directly, without a sheet, so only the view model's reaction to a null design is
        // tested.
        val viewModel = ColorSelectionViewModel(0, service, Dispatchers.Main, Dispatchers.IO)
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.uiState.value !is Failure && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(viewModel.uiState.value.toString(), viewModel.uiState.value is Failure)
    }

    @Test
    fun theDesignsColoursAreOfferedAndTheTappedOneIsApplied() {
        val library = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.BLACK, Color.WHITE, Color.CYAN, Color.YELLOW)
        val design = object : DesignTextCapabilities {
            override fun getSelectedTextColor() = Color.RED
            // Supplied as pages of four and three, so the six-and-one result below shows that the
            // view model regroups the colours.
            override fun getTextColorLibrary() = listOf(TextColorPalette(library.take(4)), TextColorPalette(library.drop(4)))
        }
        val service = object : DesignerCapabilitiesService {
            override suspend fun loadDesign() = design
        }
        val designer = hostFragment()
        val applied = mutableListOf<Any?>()
        // The callback records each value the sheet applies.
        val sheet = ColorSelectionBottomSheetDialogFragment(Color.RED, service) { applied += it }
        sheet.show(designer.childFragmentManager, "TextColorSelectionBottomSheetDialogFragment")
        ShadowLooper.idleMainLooper()
        // Looked up on the host fragment; the test reads the sheet's state through this instance,
        // so it relies on the sheet scoping its view model to the host.
        val viewModel = ViewModelProvider(designer)[ColorSelectionViewModel::class.java]
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.uiState.value !is PalettesSuccess && System.currentTimeMillis() < deadline) Thread.sleep(10)

        // Six colours a page; the layer's red is selected.
        val palettes = (viewModel.uiState.value as PalettesSuccess).palettes
        assertEquals(listOf(6, 1), palettes.map { it.colors.size })
        assertEquals(listOf(Color.RED), palettes.flatMap { it.colors }.filter { it.isSelected }.map { it.textColor })

        val window = sheet.requireDialog().window!!.decorView
        // Seven nodes take a click action, and the third of them applies green.
        val clickable = semanticsNodes(window).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(7, clickable.size)
        clickable[2].config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        // The callback receives one DesignTextColorState with green and false, and the selection
        // moves from red to green.
        assertEquals(listOf<Any?>(DesignTextColorState(Color.GREEN, false)), applied)
        val selected = (viewModel.uiState.value as PalettesSuccess).palettes.flatMap { it.colors }.filter { it.isSelected }
        assertEquals(listOf(Color.GREEN), selected.map { it.textColor })
    }

    @Test
    fun aSheetShownAtARotationIsRecreatedAndCloses() {
        val design = object : DesignTextCapabilities {
            override fun getSelectedTextColor() = Color.RED
            override fun getTextColorLibrary() = listOf(TextColorPalette(listOf(Color.RED)))
        }
        val service = object : DesignerCapabilitiesService {
            override suspend fun loadDesign() = design
        }
        // Null means no sheet remains after the recreation.
        assertEquals(null, sheetAfterRecreation { ColorSelectionBottomSheetDialogFragment(Color.RED, service) {}.show(it.childFragmentManager, "sheet") })
    }
}
