package gallerystate

/** A state of the gallery screen: the kinds are the members of `GalleryState` (loading, tabs, no photos, permission denied). */
abstract class GalleryScreenState
