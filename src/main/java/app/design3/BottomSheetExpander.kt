package app.design3

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarera.pelredor.cvs.R

/**
 * [kind] numbered the sheet that shows it (fonts 1, text size 2, alignment 0) in the merged listener; every
 * sheet's dialog is made undraggable alike.
 */
internal class BottomSheetExpander(val kind: Int = 0) : DialogInterface.OnShowListener {

	override fun onShow(d: DialogInterface?) {
		// Throws if the dialog is not a BottomSheetDialog or lacks the sheet view.
		val bottomSheet = (d as BottomSheetDialog).findViewById<View>(
			R.id.design_bottom_sheet
		) as FrameLayout

		val behavior = BottomSheetBehavior.from(bottomSheet)
		// With dragging off, the sheet cannot be swiped away.
		behavior.isDraggable = false
	}
}
