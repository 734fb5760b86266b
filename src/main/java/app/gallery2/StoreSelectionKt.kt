package app.gallery2

import java.io.InputStream

/** Opens the download of an image URL for GalleryRepository.downloadAndSaveImage; null when there is none. */
interface StoreSelectionKt {
    suspend fun openStream(url: String): InputStream?
}
