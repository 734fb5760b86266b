package app.ui.screens2

import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources

/** Shows the drawable [resId] (resolved in the view's theme) in [view], as the main host's tab bar calls it. */
fun setThemedImage(view: ImageView, resId: Int) {
    view.setImageDrawable(AppCompatResources.getDrawable(view.context, resId))
}
