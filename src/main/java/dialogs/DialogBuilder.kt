package dialogs

import alert.AlertParams
import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * appcompat's AlertDialog.Builder: `params` = its P (AlertController.AlertParams), filled by the caller;
 * `create()` = `create()`, building the dialog from those params (first button positive, second negative).
 */
class DialogBuilder(private val context: Context) {
    @JvmField val params: Any = AlertParams()

    fun create(): AlertDialog {
        val p = params as AlertParams
        return AlertDialog.Builder(context)
            .setTitle(p.title)
            .setMessage(p.message)
            .setPositiveButton(p.firstButtonText, p.firstButtonListener)
            .setNegativeButton(p.secondButtonText, p.secondButtonListener)
            .create()
    }
}
