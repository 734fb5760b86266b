package app.cropview.internal

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import app.log.UiHelpers
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class GlideImageListener : RequestListener<Bitmap> {
    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Nothing to do once the bitmap is ready.
        return false
    }

    /**
     * A failure is reported even with no exception, with no message
     * to pass then.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        if (e != null) {
            UiHelpers.logAndReport("TransformImageView; setImageUri failed: " + e.message, false)
        } else {
            UiHelpers.logAndReport("TransformImageView; setImageUri failed: ", false)
        }
        return false
    }
}
