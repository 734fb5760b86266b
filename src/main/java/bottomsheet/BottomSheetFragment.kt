package bottomsheet

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Material's BottomSheetDialogFragment as the font sheet extends it: createDialog() = onCreateDialog(savedInstanceState).
 */
abstract class BottomSheetFragment : BottomSheetDialogFragment() {

    open fun createDialog(): Dialog = super.onCreateDialog(null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = createDialog()
}
