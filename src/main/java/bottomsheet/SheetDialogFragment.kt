package bottomsheet

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Material's BottomSheetDialogFragment as the colour sheet extends it: onCreateDialog() =
 * onCreateDialog(savedInstanceState).
 */
abstract class SheetDialogFragment : BottomSheetDialogFragment() {

    open fun onCreateDialog(): Dialog = super.onCreateDialog(null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = onCreateDialog()
}
