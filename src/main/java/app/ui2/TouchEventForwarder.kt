/*
 * Passes each MotionEvent to the owner's onTouchEvent and drops the Boolean result; kind 0 and
 * every other kind take the same path.
 */
package app.ui2

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.PointerInteropFilter

internal class TouchEventForwarder(
    val owner: PointerInteropFilter,
    val kind: Int,
): Function1<MotionEvent,Unit>
{

    override fun invoke(p1: MotionEvent) {
        when(kind){

            0 -> owner.onTouchEvent(p1)

            else -> {
                owner.onTouchEvent(p1)
            }

        }
    }



}
