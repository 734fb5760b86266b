/*
 * Adapts a one-argument callback to (Any) -> Unit, choosing by kind what is passed on.
 */
package app.checkout3

import androidx.compose.runtime.MutableState
import com.quarera.crop_imageview.cropview.CropView

class EventHandler(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
    private val valueState: MutableState<Any?>
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        // Kind 0 ignores value and passes the String held in valueState, and the cast throws if
        // the state holds anything else. Any other kind first hides the loader of the CropView in
        // valueState, if one is set, and then passes value through.
        when (kind) {
            0 -> callback(valueState.value as String)
            else -> {
                (valueState.value as CropView?)?.hideLoader()
                callback(value)
            }
        }
    }
}
