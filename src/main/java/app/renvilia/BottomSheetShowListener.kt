/*
 * When the dialog is shown, fetches the Material sheet container and its BottomSheetBehavior,
 * hands both back to the owning RenviLiaBottomSheet, and opens the sheet half expanded at
 * owner.minSize pixels tall.
 */
package app.renvilia

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarera.pelredor.cvs.R

class BottomSheetShowListener(private val owner: RenviLiaBottomSheet) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout

        owner.sheetLayout = bottomSheet

        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The half-expanded state is only honoured when fit-to-contents is off.
        bottomSheetBehavior.isFitToContents = false
        val scrollRange = owner.minSize

        // Example: a minSize of 1020 px on a 2400 px tall screen gives a ratio of 0.425.
        val offsetRatio = scrollRange.toFloat() / owner.resources.displayMetrics.run { heightPixels }
        bottomSheetBehavior.halfExpandedRatio = offsetRatio
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

        owner.sheetBehavior = bottomSheetBehavior
    }
}
