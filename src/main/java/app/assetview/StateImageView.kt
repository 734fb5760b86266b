/*
 * Shows an ImageLayer's bitmap without taking touches, and getState hands back the same layer that
 * was last set, so setState must be called first.
 */
package app.assetview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.enums.ImageLayer
import layerview.StatefulView

@SuppressLint("AppCompatCustomView")
class StateImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), StatefulView<ImageLayer> {

    private lateinit var currentState: ImageLayer

    /**
     * Never consumes touches, so events fall through to the parent.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }

    override fun getState(): ImageLayer {
        return currentState
    }

    override fun setState(state: ImageLayer) {
        currentState = state
        setImageBitmap(state.bitmap)
        // MATRIX scaling draws the bitmap through the image matrix instead of fitting it to the
        // view.
        scaleType = ImageView.ScaleType.MATRIX
    }
}
