package app.gallery3

import com.quarera.pelredor.cvs.R

/** The tabs of the gallery's tab row (GalleryTabRow shows them in this order, titled by [titleRes]). */
enum class GalleryTab(val titleRes: Int) {
    Photos(R.string.gallery_with_memories_photos_title),
    Albums(R.string.gallery_albums_title),
    Memories(R.string.gallery_memories_title),
}
