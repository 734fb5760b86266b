package alert

import android.content.DialogInterface

/**
 * appcompat's AlertController.AlertParams (a DialogBuilder's `params`) with the fields its callers set: title,
 * message, and the first (positive) and second (negative) button's text and click listener.
 */
class AlertParams {
    @JvmField var title: CharSequence? = null
    @JvmField var message: CharSequence? = null
    @JvmField var firstButtonText: CharSequence? = null
    @JvmField var firstButtonListener: DialogInterface.OnClickListener? = null
    @JvmField var secondButtonText: CharSequence? = null
    @JvmField var secondButtonListener: DialogInterface.OnClickListener? = null
}
