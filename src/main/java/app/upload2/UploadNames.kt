package app.upload2

import com.quarera.core.model.product.ProductDomainModel
import java.io.File

/** What uploads the photos of the cart's orders (UploadManager); the first commit calls no member through it. */
interface ImageUploader

/** A photo's compressed copy: the photo's own size, the copy's [file] and the copy's size. */
data class CompressedImage(val sourceWidth: Int, val sourceHeight: Int, val file: File, val width: Int, val height: Int)

/** A print's format as UploadManager reads it: [resolution] in pixels at the product's minimum DPI. */
data class PrintFormat(val resolution: Resolution)

data class Resolution(val width: Int, val height: Int)

val ProductDomainModel.format: PrintFormat
    get() = PrintFormat(Resolution((specs.size.max * specs.dpi.minDpi).toInt(), (specs.size.min * specs.dpi.minDpi).toInt()))
