package app.gallery

import android.content.Context

/**
 * The gallery memories' source: [MediaClusterMapper] reads the photos' EXIF location and geocodes the clusters
 * through its [context].
 */
class MemoriesRepository(val context: Context)
