package app.gallery

import android.net.Uri

// A photo with its date and location.
data class ClusterItem(
    val uri: Uri,
    val date: Long,
    val geohash: String,
    val lat: Double,
    val lng: Double
)
