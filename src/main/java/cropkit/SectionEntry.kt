package cropkit

/**
 * When the crop view's overlay draws a crop frame: never, always, or only while the image is touched
 * (OverlayView's showCropFrame and showProductCropFrame, CropView.configure's arguments).
 */
enum class SectionEntry {
    NEVER,
    ALWAYS,
    ON_TOUCH,
}
