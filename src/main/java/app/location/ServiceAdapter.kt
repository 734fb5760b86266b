package app.location

import app.flow7.Success
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * [LocationUpdater]'s fused-location callback: each result's last location goes into the updater's
 * `lock` as `Success(address to location)` (an empty address here), which the store selection reads
 * (`lock.value?.unwrap()?.second`) and observes to reload the nearby stores.
 */
class ServiceAdapter(private val updater: LocationUpdater) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        updater.lock.value = Success("" to location)
    }
}
