/*
 * Moves a Compose map camera onto the given location at zoom 18 with no tilt and no bearing.
 */
package app.ui

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

class MapCameraSetter(
    val location: LatLng,
    val mode: Int
) : Function1<CameraPositionState, Unit> {
    override fun invoke(p0: CameraPositionState) {
        // All three branches build the same camera position, so the result does not depend on
        // mode.
        when (mode) {
            0 -> p0.position = CameraPosition(
                location,
                18.0f,
                0.0f,
                0.0f
            )
            1 -> p0.position = CameraPosition(
                location,
                18.0f,
                0.0f,
                0.0f
            )
            else -> p0.position = CameraPosition(
                location,
                18.0f,
                0.0f,
                0.0f
            )
        }
    }
}
