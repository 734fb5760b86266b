/*
 * Hosts the alignment sheet in a fragment and reads the AlignmentViewModel scoped to that host, so
 * the sheet and the test see one instance. Tapping an option is expected to update the view model
 * at once. Apply is then expected to dismiss the sheet and keep that value.
 */
package app.design3

import androidx.fragment.app.o1_2
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import sheets.clickText
import sheets.hostFragment

/** The alignment sheet sets the chosen alignment in the view model it shares with the designer. */
@RunWith(RobolectricTestRunner::class)
class AlignmentBottomSheetFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theChosenAlignmentReachesTheDesignersViewModel() {
        val designer = hostFragment()
        val shared = ViewModelProvider(designer, o1_2(3))[AlignmentViewModel::class.java]
        assertEquals(Alignment.START.value, shared.alignmentStateCopy.value.alignment)

        val sheet = AlignmentBottomSheetFragment { Unit }
        sheet.show(designer.childFragmentManager, "AlignmentBottomSheetDialogFragment")
        // Runs the queued fragment transaction so the dialog exists before its window is read.
        ShadowLooper.idleMainLooper()
        val window = sheet.requireDialog().window!!.decorView

        clickText(window, "Centre")
        assertEquals(Alignment.CENTER.value, shared.alignmentStateCopy.value.alignment)
        clickText(window, "Apply")
        assertFalse(sheet.isAdded)
        assertEquals(Alignment.CENTER.value, shared.alignmentStateCopy.value.alignment)
    }
}
