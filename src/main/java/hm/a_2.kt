package hm

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * The view-binding lookup under the decompiled callers' name.
 * - q(root, id) = ViewBindings.findChildViewById(root, id): a bound view, or null when the layout lacks it.
 */
object a_2 {
    fun <T : View> q(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
}
