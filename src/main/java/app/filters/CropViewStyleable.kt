package app.filters

import com.quarera.pelredor.cvs.R

/** CropView's attributes (declare-styleable CropView): cropPaddingBottom, Left, Right and Top, at indexes 0 to 3. */
object CropViewStyleable {
    val attrs: IntArray get() = R.styleable.CropView
}
