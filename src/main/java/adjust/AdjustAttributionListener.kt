/*
 * Receives two Adjust SDK callbacks. A deferred deep link is stored as a string in preferences
 * under "pending_deferred_deeplink". An attribution change is turned into an
 * AttributionDomainModel, and then the advertising id is requested, with AttributionSaver carrying
 * on once it arrives.
 */
package adjust

import android.net.Uri
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import com.quarera.core.model.attribution.AttributionDomainModel

class AdjustAttributionListener(
    private val deps: AdjustTracker,
) : OnDeferredDeeplinkResponseListener, OnAttributionChangedListener {

    override fun launchReceivedDeeplink(uri: Uri): Boolean {
        deps.preferences.put("pending_deferred_deeplink", uri.toString(), String::class)
        // Returning false tells the Adjust SDK not to open the link itself, so only the stored
        // copy remains for later handling.
        return false
    }

    override fun onAttributionChanged(adjustAttribution: AdjustAttribution) {

        val attributionDomainModel = with(adjustAttribution) {
            AttributionDomainModel(
                "Google",
                network,
                campaign,
                trackerToken,
                trackerName,
                ""
            )
        }

        Adjust.getAdid(AttributionSaver(adjustAttribution, deps, attributionDomainModel))

    }

}
