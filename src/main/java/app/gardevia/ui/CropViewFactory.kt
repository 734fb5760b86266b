package app.gardevia.ui

import android.content.Context
import com.quarera.crop_imageview.cropview.CropView
import model.MultiCropperItem

/** The grid cell's AndroidView factory (kind 0) and update (other kinds): the preview setup of [model]. */
class CropViewFactory(
    private val model: MultiCropperItem,
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    private val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Kind 0 creates and configures a new CropView. Other kinds update an existing view.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = p1 as Context
                val view = CropView(context)
                GardeViaComposables.setupPreviewCropView(view, model, left, top, right, bottom)
                // Tagging the view here lets the update branch skip reapplying the same model.
                view.tag = model
                view
            }

            else -> {
                val view = p1 as CropView
                // The tag holds the model last applied to this view
                if (view.tag !== model) {
                    // The check compares by identity, so an equal but distinct model instance is
                    // still reapplied.
                    GardeViaComposables.setupPreviewCropView(view, model, left, top, right, bottom)
                    view.tag = model
                }
                Unit
            }
        }
    }
}
