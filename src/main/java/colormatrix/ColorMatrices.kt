package colormatrix

import android.graphics.ColorMatrix
import com.quarera.crop_imageview.model.FilterModel

/**
 * The filter's colour matrix as Android's 4×5 [ColorMatrix]; the offsets (the fifth column) are in
 * 0..1 and scaled to colour units (× 255). The same conversion as the pending oy/i0_2.kt's toColorMatrix.
 */
fun toColorMatrix(filter: FilterModel): ColorMatrix = ColorMatrix().apply {
    val color = filter.colorMatrixModel
    set(floatArrayOf(
        color.red.red, color.red.green, color.red.blue, color.red.alpha, color.red.offset * 255,
        color.green.red, color.green.green, color.green.blue, color.green.alpha, color.green.offset * 255,
        color.blue.red, color.blue.green, color.blue.blue, color.blue.alpha, color.blue.offset * 255,
        color.alpha.red, color.alpha.green, color.alpha.blue, color.alpha.alpha, color.alpha.offset * 255,
    ))
}
