package sq

/**
 * How a photo is placed in the print: FIT shows the whole photo, FILL covers the print area and crops.
 */
enum class CropMode {
    FIT,
    FILL,
}
