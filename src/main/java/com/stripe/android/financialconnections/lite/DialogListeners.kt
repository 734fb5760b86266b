package com.stripe.android.financialconnections.lite

import android.content.DialogInterface

/** A dialog button's click listener that runs [action] (kind 1, the back warning's leave button). */
class a_2(@JvmField val action: Any?, @JvmField val kind: Int) : DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialog: DialogInterface?, which: Int) {
        (action as () -> Unit).invoke()
    }
}

/** A dialog button's click listener that only closes the dialog (kind 2, the back warning's stay button). */
class b_2(@JvmField val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
