package app.crop

/** The part of a photo that a print shows, as ratios of the photo's width and height. */
data class CropRect(val widthRatio: Float, val heightRatio: Float)
