package nd

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Material's BottomSheetDialogFragment under the decompiled callers' names (the text-size sheet extends it):
 * - o() = getTheme(): the sheet's dialog theme.
 * - p() = onCreateDialog(savedInstanceState): the dialog the sheet shows.
 * - F = getDialog(): the dialog once created.
 * - t(manager, tag) = show(manager, tag); m() = dismiss().
 */
abstract class f_2 : BottomSheetDialogFragment() {

    open fun o(): Int = super.getTheme()

    open fun p(): Dialog = super.onCreateDialog(null)

    val F: Dialog? get() = dialog

    fun t(manager: FragmentManager, tag: String?) = show(manager, tag)

    fun m() = dismiss()

    override fun getTheme(): Int = o()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = p()
}
