package resources

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources

/** appcompat's drawable lookup: DrawableLoader.load(context, id) = AppCompatResources.getDrawable. */
object DrawableLoader {
    fun load(context: Context, resId: Int) = AppCompatResources.getDrawable(context, resId)
}
