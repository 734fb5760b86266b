package app.gallery2

import app.photo.PhotoDomainModel
import gallery.AlbumDomainModel

/** One gallery query's result: the rows left out for a zero size or a failure, the photos newest first, the albums. */
data class CartCallback(
    val numberOfErrors: Int,
    val photos: List<PhotoDomainModel>,
    val albums: List<AlbumDomainModel>,
)
