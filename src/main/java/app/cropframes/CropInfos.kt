package app.cropframes

import app.crop.CropInfo
import ui.crop.ImageState

/** The crop frame as a part of the image on the screen: its edges as fractions (0 to 1) of the image's width and height. */
fun ImageState.toCropInfo(): CropInfo {
    val image = mCurrentImageRect
    return CropInfo(
        (realCropFrame.left - image.left) / image.width(),
        (realCropFrame.top - image.top) / image.height(),
        (realCropFrame.right - image.left) / image.width(),
        (realCropFrame.bottom - image.top) / image.height(),
    )
}
