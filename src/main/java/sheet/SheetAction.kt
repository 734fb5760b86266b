package sheet

import androidx.fragment.app.DialogFragment

/**
 * What the designer does to its photo sheet (`DesignerFragment.withRenviLiaSheet`): kind 21, once the system picker's
 * photos come back, closes it.
 */
class SheetAction(val kind: Int) : (DialogFragment) -> Unit {
    override fun invoke(sheet: DialogFragment) {
        if (kind != 21) throw IllegalArgumentException("No sheet action of kind $kind in the build")
        sheet.dismiss()
    }
}
