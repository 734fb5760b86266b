package app.designer.callbacks

import android.net.Uri
import com.quarera.pelredor.ui.catalog.customproducts.designer.DesignerFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The photos the system picker returned to the designer (DesignerObserver kind 1), run in the view's scope
 * (`CommonUtils.launchInViewScope`): the first goes into the current page's frame ([DesignerFragment.onPhotoPicked]),
 * which the designer's view model stores with the design; nothing suspends.
 */
class PhotoUriUploader(
    val uris: List<*>,
    val fragment: DesignerFragment,
    continuation: Continuation<Any?>?,
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        (uris.firstOrNull() as? Uri)?.let(fragment::onPhotoPicked)
        return Unit
    }
}
