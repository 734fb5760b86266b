package app.checkout2

import adjust.AdjustTracker
import app.location.CheckoutLauncherState
import app.ui.screens2.getKoinScope
import com.quarera.pelredor.ui.checkout.CheckoutActivity

/**
 * The selector is fixed at construction, so each provider always returns the same dependency type.
 */
class CheckoutServiceProvider(
    private val activity: CheckoutActivity,
    private val selector: Int
) : Function0<Any> {

    // Resolves a dependency from the activity's scope; the selector picks which one.
    override fun invoke(): Any {
        return when (selector) {
            0 -> {
                getKoinScope(activity).get(CheckoutLauncherState::class, null, null)
            }
            else -> {
                // Any selector other than 0, including negative values, resolves the tracker.
                getKoinScope(activity).get(AdjustTracker::class, null, null)
            }
        }
    }
}
