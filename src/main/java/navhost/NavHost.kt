package navhost

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

/** androidx.navigation's controller and back-stack entry under the names NavigationHelper gives them. */
typealias NavigationController = NavController
typealias BackStackEntry = androidx.navigation.NavBackStackEntry

/**
 * The steps of Navigation's controller lookup from a view (NavigationHelper.navigateToCart): kind 2 a view's parent
 * view, kind 3 the controller set on a view (navigation's `nav_controller_view_tag`, held directly or weakly).
 */
class ViewLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? = when (kind) {
        2 -> (view as View).parent as? View
        else -> when (val tag = (view as View).getTag(androidx.navigation.R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            else -> tag as NavController?
        }
    }
}
