/*
 * Starts high-accuracy fused location updates, first checking that location can be delivered.
 * checkLocationSettings looks for any enabled platform provider. If it finds one, it requests
 * updates directly. Otherwise it asks the settings client, then requests updates on success or
 * launches the system resolution prompt on a resolvable failure. Requesting and removing both use
 * the one shared listener.
 */
package app.location

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.lifecycle.q0_2
import app.util.resetState
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class LocationUpdater(
    private val context: Context,
    private val scope: CoroutineScope
) : CheckoutLauncherState {
    private val dispatcher = Dispatchers.Main
    private val settingsClient = LocationServices.getSettingsClient(context)
    private val locationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    /**
     * The getter below has no backing field, so reading it during construction already yields a
     * built request: high accuracy with a 2000 ms interval.
     */
    private val locationRequest = createLocationRequest
    private val providers = listOf(
        LocationManager.GPS_PROVIDER,
        LocationManager.NETWORK_PROVIDER,
        LocationManager.PASSIVE_PROVIDER
    )
    private val createLocationRequest: LocationRequest
        get() {
            val intervalMills = 2000L

            return LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, intervalMills).build()
        }
    val lock = q0_2<Any?>(1)
    /**
     * Built from the same locationRequest, so the settings check covers exactly what
     * requestLocationUpdates later asks for.
     */
    private val settingsRequest = LocationSettingsRequest.Builder()
        .addLocationRequest(locationRequest)
        .setAlwaysShow(true)
        .build()
    private val fusedClient = LocationServices.getFusedLocationProviderClient(context)
    private val listener = ServiceAdapter(this)

    @SuppressLint("MissingPermission")
    fun checkLocationSettings(activity: Activity) {
        lock.resetState()
        val providersSet = mutableListOf<String>()
        providersSet.addAll(providers)
        // The fused platform provider exists only from Android 12 (API S) onward, so it is checked
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            providersSet.add(LocationManager.FUSED_PROVIDER)
        }
        // find returns the first enabled name or null. For example, GPS off but network on yields
        // "network", which skips the settings check.
        val allProviders = providersSet.find { provider ->
            locationManager.isProviderEnabled(provider)
        }
        if (allProviders != null) {
            requestLocationUpdates()
        } else {
            // No provider is enabled: check the location settings and ask the user to turn them on.
            val task = settingsClient.checkLocationSettings(settingsRequest)
            task.addOnSuccessListener(activity) {
                requestLocationUpdates()
            }
            // Only resolvable failures lead anywhere; other failures end without requesting
            // updates.
            task.addOnFailureListener(activity) { exception ->
                if (exception is ResolvableApiException) {
                    activity.startIntentSender(exception.resolution.intentSender, null, 0, 0, 0)
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates() {
        // Dropping any earlier registration of the shared listener first means repeated calls
        // leave one active registration, and updates arrive on the main thread.
        fusedClient.removeLocationUpdates(listener)
        fusedClient.requestLocationUpdates(locationRequest, listener, Looper.getMainLooper())
    }

    fun removeLocationUpdates() {
        fusedClient.removeLocationUpdates(listener)
    }
}
