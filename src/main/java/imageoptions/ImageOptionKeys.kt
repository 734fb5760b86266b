package imageoptions

import android.graphics.Bitmap
import android.graphics.ColorSpace
import coil.size.Size

/** An extra of the decode request with the value it takes when the request sets none. */
class ExtraKey<T>(val default: T)

/**
 * The decode request's extras that `app.ui5.DispatchingAction` kind 7 reads (through `extras.ExtrasAccess.getExtra`),
 * with the defaults that make its casts hold: no colour space, premultiplied alpha, ARGB_8888, no RGB_565.
 */
object ImageOptionKeys {
    @JvmField val COLOR_SPACE = ExtraKey<ColorSpace?>(null)
    @JvmField val PREMULTIPLIED_ALPHA = ExtraKey(true)
    @JvmField val BITMAP_CONFIG = ExtraKey<Bitmap.Config?>(Bitmap.Config.ARGB_8888)
    @JvmField val ALLOW_RGB565 = ExtraKey(false)
}

/** MAX_BITMAP_SIZE: the largest decoded size (4096 px a side). */
object SizeOptionKeys {
    @JvmField val MAX_BITMAP_SIZE = ExtraKey(Size(4096, 4096))
}
