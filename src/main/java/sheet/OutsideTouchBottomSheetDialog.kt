/*
 * Bottom sheet dialog in the rounded-corner style that hands touches landing outside the visible
 * sheet to the given activity instead of handling them itself.
 */
package sheet

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity as p0_2
import com.quarera.pelredor.cvs.R
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

class OutsideTouchBottomSheetDialog(
    context: Context,
    val fragmentManager: p0_2
) : SheetDialog(context, R.style.RoundedCornersBottomSheetDialog) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Without the sheet view, every event falls through to the default dialog handling.
        findViewById<View>(R.id.design_bottom_sheet)?.let {
            val outRect = Rect()
            it.getGlobalVisibleRect(outRect)
            // Touches outside the sheet are passed on to the host underneath.
            if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                fragmentManager.dispatchTouchEvent(ev)
                // Returning true marks the event consumed, so the dialog's own handling is
                // skipped.
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
