// Stands in for the Renberix CRM SDK's In-App Forms presentation (its obfuscated package `presentation`), which no
// registry serves: the presentation manager that RenberixFormsOverlayActivity reads from the Registry, its current
// state, and the overlay activity it dismisses. No form is ever shown by the stand-in itself.
package presentation

import android.app.Activity
import com.renberix.core.Clock

/** The presentation manager as the Registry keys it. */
interface CoreBridge {
    fun dismiss()
}

/** The form that is open in the overlay. */
data class SectionEntry(val formId: String?)

/**
 * The presentation manager: [latestOrder] is its state (a [SectionEntry] while a form is open, null when hidden),
 * [winter] the pending dismissal that a back press schedules, [overlay] the overlay activity while it is shown.
 */
open class ActionHandler : CoreBridge {
    var latestOrder: Any? = null
    var winter: Clock.Cancellable? = null
    var overlay: Activity? = null

    /** Hides the overlay: the pending dismissal is dropped, the activity finishes, the state is hidden. */
    override fun dismiss() {
        winter?.cancel()
        winter = null
        overlay?.finish()
        overlay = null
        latestOrder = null
    }
}
