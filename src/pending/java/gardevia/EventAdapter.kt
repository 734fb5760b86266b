/*
 * Adapts one untyped callback to several call sites by an integer kind, casting the argument and
 * turning it into the event or value the target expects. An argument of the wrong type throws
 * ClassCastException.
 */
package gardevia

import com.quarera.pelredor.features.gallery.screens.photos.PhotosEvent
import feedback.FeedbackAction
import app.photo.PhotoDomainModel
import app.ui.scaffold.FinishAction
import viewmodel.ViewModelAction

// Forwards the argument to target, wrapped or converted according to kind.
class EventAdapter(
  private val target: (Any?) -> Any?,
  private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? {
    when (kind) {
      0 -> target(gardevia.ProductGroupSelectedEvent(arg as String))
      1 -> target(gardevia.ProductSelectedEvent(arg as String))
      // Kinds 2, 3 and 8 return what their call returns; every other kind returns Unit.
      2 -> return io.ellarix.generated.a(target, arg as io.ellarix.sdk.a_2)
      3 -> return io.ellarix.sdk.analytics.koin.a(target, arg as io.ellarix.sdk.a_2)
      4 -> target(PhotosEvent.SelectPhoto(arg as PhotoDomainModel))
      5 -> target(PhotosEvent.ShowFullscreenPhoto(arg as PhotoDomainModel))
      // Selects the photo first and then sends ViewModelAction, in that order.
      6 -> {
        target(PhotosEvent.SelectPhoto(arg as PhotoDomainModel))
        target(ViewModelAction)
      }
      // Truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
      7 -> target((arg as Float).toInt())
      8 -> return target(arg as Long)
      else -> when (arg as FeedbackAction) {
        FeedbackAction.Dismiss -> target(FinishAction)
      }
    }
    return Unit
  }
}
