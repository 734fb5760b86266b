package com.google.android.gms.internal.measurement

import android.view.View
import android.view.ViewParent
import androidx.core.viewtree.getParentOrViewTreeDisjointParent

/**
 * A merged holder of library functions under an obfuscated name (not Play services code); its members:
 * - x(view) = view.getParentOrViewTreeDisjointParent() (core-viewtree): the step of the view-tree
 *   walk in app.log.UiHelpers.findSavedStateOwner, as savedstate's findViewTreeSavedStateRegistryOwner does.
 */
object d5_2 {
    @JvmStatic
    fun x(view: View): ViewParent? = view.getParentOrViewTreeDisjointParent()
}
