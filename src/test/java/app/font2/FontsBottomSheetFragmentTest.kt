/*
 * Drives the font bottom sheet inside a host fragment under Robolectric. The test and the sheet
 * share one FontsViewModel kept on the host, so the fonts written to fontsState before show are
 * what the sheet lists. The selection made in the sheet is read back from publicState. The
 * constructor callbacks record the applied font and the destroy signal. Each UI step is followed
 * by idling the main looper so the dialog and its Compose tree settle before the next read.
 */
package app.font2

import android.graphics.Typeface
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.o1_2
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sheets.hostFragment
import sheets.semanticsNodes
import sheets.sheetAfterRecreation

/** The font sheet lists the designer's fonts; a tapped font is marked selected and handed to the designer; a sheet recreated at a rotation closes. */
@RunWith(RobolectricTestRunner::class)
class FontsBottomSheetFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aTappedFontIsSelectedAndHandedToTheDesigner() {
        val designer = hostFragment()
        // Scoped to the host fragment, so the sheet, which is shown in the host's child fragment
        // manager, reaches this same instance.
        val shared = ViewModelProvider(designer, o1_2(4))[FontsViewModel::class.java]
        shared.fontsState.value = Success(
            listOf(
                FontPaletteContentUiState(
                    0,
                    listOf(FontContentUiState("Sans-Regular", Typeface.SANS_SERIF, false), FontContentUiState("Serif-Bold", Typeface.SERIF, false)),
                ),
            ),
            false,
        )
        val applied = mutableListOf<Any?>()
        var destroyed = 0
        // The first callback collects the applied fonts and the third counts destroy calls. The
        // second callback is unused here.
        val sheet = FontsBottomSheetFragment({ applied += it }, { Unit }, { destroyed++ })
        sheet.show(designer.childFragmentManager, "FontsBottomSheetDialogFragment")
        ShadowLooper.idleMainLooper()
        // The sheet draws in its own dialog window, so its semantics are searched from that
        // window's decor view, not from the host's views.
        val window = sheet.requireDialog().window!!.decorView

        // The top bar's close button comes first, then one clickable item per font.
        val clickable = semanticsNodes(window).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(3, clickable.size)
        // Index 2 is the second font, Serif-Bold. Index 1 would be Sans-Regular.
        clickable[2].config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Serif-Bold"), applied.map { (it as FontContentUiState).name })
        val fonts = (shared.publicState.value as Success).fontsPalettes.single().fonts
        // Only the tapped font flips to selected and the list keeps its order, so the flags read
        // false, true.
        assertEquals(listOf(false, true), fonts.map { it.isSelected })

        // Index 0 is the close button. Pressing it must fire the third callback exactly once.
        clickable[0].config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals(1, destroyed)
    }

    @Test
    fun aSheetShownAtARotationIsRecreatedAndCloses() {
        // sheetAfterRecreation is expected to answer null, meaning no sheet is left once its host
        // is recreated.
        assertNull(sheetAfterRecreation { designer ->
            // Fonts already loaded, as the designer sets them before it opens the sheet.
            ViewModelProvider(designer, o1_2(4))[FontsViewModel::class.java].fontsState.value =
                Success(listOf(FontPaletteContentUiState(0, listOf(FontContentUiState("Serif-Bold", Typeface.SERIF, false)))), false)
            FontsBottomSheetFragment({ null }, { null }, { null }).show(designer.childFragmentManager, "sheet")
        })
    }
}
