package app.media

/** The gallery's second media source besides the MediaStore photos: the memories clustered from them. */
typealias GalleryMediaSource = app.gallery.MemoriesRepository
