package media

/** The gallery's photo (app.gallery5.ImagePreviewDialog's image) is the photo model of the gallery tab. */
typealias GalleryImage = app.photo.PhotoDomainModel
