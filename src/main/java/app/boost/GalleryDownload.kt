package app.boost

import android.net.Uri
import app.gallery2.GalleryRepository
import app.gallery2.StoreSelectionKt
import java.net.URL

/**
 * GalleryRepository.downloadAndSaveImage under the names BoostUpscaler calls: downloads the image of [storageKey] from
 * the address [downloadUrl] gives and saves it in [albumName] with [imagePrefix]; null when that fails.
 */
internal suspend fun GalleryRepository.downloadAndSaveImage(
    storageKey: String, albumName: String, imagePrefix: String, downloadUrl: suspend (String) -> String,
): Uri? = downloadAndSaveImage(downloadUrl(storageKey), albumName, imagePrefix, object : StoreSelectionKt {
    override suspend fun openStream(url: String) = runCatching { URL(url).openStream() }.getOrNull()
})
