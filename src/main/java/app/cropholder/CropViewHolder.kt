package app.cropholder

import android.view.View
import app.cropview.internal.CropBoundsChangeListener

/** The crop view whose loader and overlay follow its image view's frames ([cropHolderView], a CropView). */
class CropViewHolder(val cropHolderView: View) : CropBoundsChangeListener
