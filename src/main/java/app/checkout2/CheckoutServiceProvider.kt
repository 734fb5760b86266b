/*
 * Supplies checkout dependencies on demand: each invoke call looks the requested object up again
 * in the activity's Koin scope. Being a Function0, it can be passed wherever a no-argument factory
 * is expected.
 */
package app.checkout2

import adjust.AdjustTracker
import app.location.CheckoutLauncherState
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.quarera.pelredor.ui.checkout.CheckoutActivity

@OptIn(KoinInternalApi::class)
class CheckoutServiceProvider(
    private val activity: CheckoutActivity,
    private val selector: Int
) : Function0<Any> {

    // Resolves a dependency from the activity's scope; the selector picks which one.
    override fun invoke(): Any {
        return when (selector) {
            0 -> {
                activity.getKoinScope().get<Any>(CheckoutLauncherState::class, null, null)
            }
            else -> {
                // Every selector other than 0, negative values included, reaches this tracker
                // lookup. Neither lookup passes a qualifier or parameters.
                activity.getKoinScope().get<Any>(AdjustTracker::class, null, null)
            }
        }
    }
}
