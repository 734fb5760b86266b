/*
 * Builds location-based gallery memories in two stages chosen by arity. With arity 0 it reads GPS
 * EXIF tags from a MediaStoreItem's original file and returns a ClusterItem holding the
 * coordinates and a 4-character geohash. With any other arity it takes a list of ClusterItems,
 * picks the newest one and reverse-geocodes its coordinates into the title of a
 * GalleryMemoryEntity. Both stages return null instead of throwing when permission, tags,
 * conversion or geocoding fail, so those inputs give no result. owner supplies the Context for the
 * content resolver and the Geocoder.
 */
package app.gallery

import android.location.Geocoder
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import app.database.GalleryMemoryEntity
import java.util.Locale
import mediastore.MediaStoreItem

/**
 * The caller must pass a MediaStoreItem when arity is 0 and a List<ClusterItem> otherwise, or the
 * casts below throw ClassCastException.
 */
class MediaClusterMapper(val owner: MemoriesRepository, val arity: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (arity) {
            0 -> {
                val mediaStoreItem = input as MediaStoreItem
                val context = owner.context
                val uri = mediaStoreItem.uri
                // GPS tags are only readable from the original file with the media location permission
                val location = if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_MEDIA_LOCATION") == 0) {
                    try {
                        // setRequireOriginal asks for the unredacted file; a null stream leaves
                        // location null, and the catch below turns any open or parse exception
                        // into the same outcome.
                        context.contentResolver.openInputStream(MediaStore.setRequireOriginal(uri))?.use { stream ->
                            val exif = ExifInterface(stream)
                            val latitude = exif.getAttribute("GPSLatitude")
                            val latitudeRef = exif.getAttribute("GPSLatitudeRef")
                            val longitude = exif.getAttribute("GPSLongitude")
                            val longitudeRef = exif.getAttribute("GPSLongitudeRef")
                            // All four tags are required; a coordinate without its reference, or a
                            // reference without its coordinate, drops the item.
                            if (latitudeRef == null || longitudeRef == null || latitude == null || longitude == null) {
                                null
                            } else {
                                // A failed conversion drops the item.
                                val lat = exifDegrees(latitude, latitudeRef)
                                val lng = exifDegrees(longitude, longitudeRef)
                                if (lat == null || lng == null) null else Pair(lat, lng)
                            }
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (location == null) return null
                val (lat, lng) = location
                // Geohash of the location, 4 characters long
                val geohash = StringBuilder()
                var minLat = -90.0
                var maxLat = 90.0
                var minLng = -180.0
                var maxLng = 180.0
                var bit = 0
                var evenBit = true
                var ch = 0
                // Alternately halves the longitude and latitude ranges, starting with longitude,
                // and sets a 1 bit when the point lies above the midpoint. Every 5 bits make one
                // character, so 4 characters use 10 bits per axis, giving cells about 0.35° wide
                // and 0.18° tall. Example: lng 10, lat 50 gives bits 1,1,0,1,0 = 26, which picks
                // 'u'.
                while (geohash.length < 4) {
                    if (evenBit) {
                        val mid = (minLng + maxLng) / 2
                        // The strict comparison puts a point lying exactly on the midpoint into
                        // the lower half, as a 0 bit.
                        if (lng > mid) {
                            ch = ch or (1 shl (4 - bit))
                            minLng = mid
                        } else {
                            maxLng = mid
                        }
                    } else {
                        val mid = (minLat + maxLat) / 2
                        if (lat > mid) {
                            ch = ch or (1 shl (4 - bit))
                            minLat = mid
                        } else {
                            maxLat = mid
                        }
                    }
                    evenBit = !evenBit
                    // After the fifth bit, ch holds a value from 0 to 31 that indexes the
                    // 32-character alphabet, and both counters reset for the next character.
                    if (bit >= 4) {
                        geohash.append("0123456789bcdefghjkmnpqrstuvwxyz"[ch])
                        bit = 0
                        ch = 0
                    } else {
                        bit++
                    }
                }
                ClusterItem(uri, mediaStoreItem.date, geohash.toString(), lat, lng)
            }
            else -> {
                val cluster = input as List<ClusterItem>
                // The most recent photo in the cluster gives the title
                val representative = cluster.maxByOrNull { it.date } ?: return null
                // Reverse geocode to get a human readable location name
                val locationName = runCatching {
                    val geocoder = Geocoder(owner.context, Locale.getDefault())
                    @Suppress("DEPRECATION")
                    val address = geocoder.getFromLocation(representative.lat, representative.lng, 1)?.firstOrNull()
                    address?.let {
                        val locality = it.locality
                        val countryName = it.countryName
                        if (locality == null || locality.isBlank()) {
                            if (countryName != null && !countryName.isBlank()) countryName else null
                        } else {
                            locality
                        }
                    }
                }.getOrNull() ?: return null
                // The newest item supplies both the cover URI and the memory date, and every
                // item's URI is listed in the cluster's order.
                GalleryMemoryEntity(0, locationName, representative.uri.toString(), cluster.map { it.uri.toString() }, representative.date)
            }
        }
    }
}
