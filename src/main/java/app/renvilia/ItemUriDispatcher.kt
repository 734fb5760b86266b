/*
 * Turns a tapped image's URI string into a Uri and routes it to one of two callbacks, chosen once
 * at construction by openExternally.
 */
package app.renvilia

import android.net.Uri
import ui.image.ImageUiModel

class ItemUriDispatcher(
    private val onPrimary: (Uri) -> Unit,
    private val onSecondary: (Uri) -> Unit,
    private val openExternally: Boolean
) : (ImageUiModel) -> Unit {

    override fun invoke(item: ImageUiModel) {
        val uriString = item.imageUriString
        if (openExternally) {
            onPrimary(Uri.parse(uriString))
        } else {
            onSecondary(Uri.parse(uriString))
        }
    }
}
