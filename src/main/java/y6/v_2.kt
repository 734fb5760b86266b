package y6

import androidx.lifecycle.ViewModelStoreOwner
import app.cart.CropInfoDomainModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Koin's view model extras: j(owner) = org.koin.viewmodel.defaultExtras(owner) (`val extras = y6.v_2.j(owner)`).
 * o(printHeight, printWidth, imageWidth, imageHeight, cropMode) = the crop of an image for a print
 * (`computeScaledCrop`): FIT keeps the whole image; FILL takes the largest centred rectangle of the print's
 * aspect ratio.
 */
object v_2 {
    @JvmStatic
    fun j(owner: ViewModelStoreOwner): CreationExtras = org.koin.viewmodel.defaultExtras(owner)

    @JvmStatic
    fun o(printHeight: Float, printWidth: Float, imageWidth: Int, imageHeight: Int, cropMode: sq.CropMode): CropInfoDomainModel {
        val width = imageWidth.toFloat()
        val height = imageHeight.toFloat()
        if (cropMode == sq.CropMode.FIT || printWidth <= 0f || printHeight <= 0f) return CropInfoDomainModel(0f, 0f, width, height)
        val ratio = printWidth / printHeight
        val cropWidth = minOf(width, height * ratio)
        val cropHeight = cropWidth / ratio
        val left = (width - cropWidth) / 2f
        val top = (height - cropHeight) / 2f
        return CropInfoDomainModel(top, left, left + cropWidth, top + cropHeight)
    }
}
