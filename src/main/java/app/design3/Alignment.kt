package app.design3

import android.view.Gravity

/**
 * The text layer's horizontal alignment that the alignment sheet offers; [value] is the gravity that
 * DesignAlignmentUiState carries to the layer.
 */
enum class Alignment(val value: Int) {
    START(Gravity.START),
    CENTER(Gravity.CENTER_HORIZONTAL),
    END(Gravity.END),
}
