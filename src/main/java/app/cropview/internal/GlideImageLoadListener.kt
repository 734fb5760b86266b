package app.cropview.internal

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.quarera.crop_imageview.cropview.GestureImageView

/** Glide's target for the crop view's image: the loaded bitmap goes into [view], which lays it out on its frames. */
class GlideImageLoadListener(private val view: GestureImageView) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
