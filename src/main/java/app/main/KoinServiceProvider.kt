/*
 * Supplies one service from the activity's Koin scope when invoked, picked by the index fixed at
 * construction.
 */
package app.main

import adjust.AdjustTracker
import app.deeplink.DeepLinkHandler
import analytics.renberix.MessageSink
import app.network.ApiCall
import app.review.ReviewPrompt
import app.ui.common.getKoinScope
import com.quarera.pelredor.ui.main.MainActivity

class KoinServiceProvider(private val activity: MainActivity, private val serviceIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        // The scope is looked up again on every call; for example, index 2 yields the MessageSink,
        // and any index outside 0 to 3 yields the AdjustTracker.
        return when (serviceIndex) {
            0 -> activity.getKoinScope().get(DeepLinkHandler::class, null, null)
            1 -> activity.getKoinScope().get(ReviewPrompt::class, null, null)
            2 -> activity.getKoinScope().get(MessageSink::class, null, null)
            3 -> activity.getKoinScope().get(ApiCall::class, null, null)
            else -> activity.getKoinScope().get(AdjustTracker::class, null, null)
        }
    }
}
