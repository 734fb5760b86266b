package app.photos

import android.net.Uri

/** Takes photos picked in or shared to the app (MainViewModel hands them to the screen that imports them). */
interface PhotoImporter {
    fun importPhotos(uris: List<Uri>)
}
