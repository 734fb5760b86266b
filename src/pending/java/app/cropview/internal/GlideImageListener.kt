package app.cropview.internal

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.GlideException
import app.log.UiHelpers
import app.platform.HashHelper

class GlideImageListener : qa.f_2<Bitmap> {
    override fun f(dataSource: Int, resource: Bitmap, model: Any) {
        // Nothing to do once the bitmap is ready.
    }

    /**
     * A failure is reported even with no exception, through a different logger that has no message
     * to pass.
     */
    override fun i(e: GlideException?, target: ra.d_2) {
        if (e != null) {
            HashHelper.logError("TransformImageView; setImageUri failed: ", e.message, false)
        } else {
            UiHelpers.logAndReport("TransformImageView; setImageUri failed: ", false)
        }
    }
}
