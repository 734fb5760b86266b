/*
 * Tests the text-size bottom sheet inside a host fragment, built with a content callback and
 * confirm and dismiss lambdas. The sheet is shown on the host's child fragment manager and read
 * through the Compose semantics of its dialog window. The slider starts at the size set in the
 * view model shared with the host, and a SetProgress value reaches the callback as an Int. Apply
 * confirms once, dismisses once and removes the sheet, and after an activity recreation no sheet
 * remains.
 */
package textsize

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.dispatch3.l0_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sheets.clickText
import sheets.hostFragment
import sheets.semanticsNodes
import sheets.sheetAfterRecreation

/** The text-size sheet starts from the designer's size, hands each slider size on, and confirms on Apply; a sheet recreated at a rotation closes. */
@RunWith(RobolectricTestRunner::class)
class TextSizeBottomSheetDialogFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theSliderStartsAtTheLayersSizeAndHandsTheChosenSizeOn() {
        val designer = hostFragment()
        // The view model is scoped to the host fragment, so the sheet, as the host's child, works
        // with this same instance.
        val shared = ViewModelProvider(designer)[TextSizeViewModel::class.java]
        shared.setTextSize(30)
        val chosen = mutableListOf<Any?>()
        var confirmed = 0
        var dismissed = 0
        // The designer's content callback (l0_2 kind 8) sets the size on the text layer and in the shared model.
        val content = object : l0_2(8, null, null) {
            override fun invoke(input: Any?): Any? {
                chosen += input
                // The callback also passes the size to the shared model, which is where the
                // slider's new position comes from.
                shared.onTextSizeChanged(input as Int)
                return Unit
            }
        }
        val sheet = TextSizeBottomSheetDialogFragment(content, { confirmed++ }, { dismissed++ })
        sheet.t(designer.childFragmentManager, "TextSizeBottomSheetDialogFragment")
        ShadowLooper.idleMainLooper()

        val window = sheet.requireDialog().window!!.decorView
        val slider = semanticsNodes(window).single { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        assertEquals(30f, slider.config[SemanticsProperties.ProgressBarRangeInfo].current)

        // 48.4f reaches the callback as 48, and the slider then reports 48.
        slider.config[SemanticsActions.SetProgress].action!!.invoke(48.4f)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf<Any?>(48), chosen)
        // The nodes are collected again because the earlier node reflects the tree from before the
        // move.
        val moved = semanticsNodes(window).single { it.config.getOrNull(SemanticsActions.SetProgress) != null }
        assertEquals(48f, moved.config[SemanticsProperties.ProgressBarRangeInfo].current)

        clickText(window, "Apply")
        assertEquals(1, confirmed)
        assertEquals(1, dismissed)
        // isAdded being false shows that Apply removed the sheet from the host's child fragment
        // manager.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aSheetShownAtARotationIsRecreatedAndCloses() {
        // Null means that no fragment tagged sheet is left under the recreated host.
        assertNull(sheetAfterRecreation { TextSizeBottomSheetDialogFragment(l0_2(8, null, null), {}, {}).t(it.childFragmentManager, "sheet") })
    }
}
