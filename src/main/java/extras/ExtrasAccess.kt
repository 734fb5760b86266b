package extras

import android.graphics.drawable.Drawable
import decode.DecodeOptions
import imageoptions.ExtraKey

/**
 * getExtra(options, key): the request's value of [key], else its default; toImage(drawable): the decoded image
 * handed on as the drawable itself (`app.ui5.DispatchingAction` kind 7).
 */
object ExtrasAccess {
    fun getExtra(options: DecodeOptions, key: ExtraKey<*>): Any? =
        if (options.extras.containsKey(key)) options.extras[key] else key.default

    fun toImage(drawable: Drawable): Any = drawable
}
