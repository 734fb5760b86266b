package app.view

import android.view.View
import androidx.viewbinding.ViewBindings

/** androidx.viewbinding.ViewBindings under the name the view bindings call: findChildViewById = ViewBindings.findChildViewById. */
object ViewLookup {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
}
