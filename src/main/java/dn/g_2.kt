package dn

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/**
 * A link's listener that runs the caller's action, by kind: 4, app.gallery5.LimitedAccessBanner's "update permission"
 * link (`dn.g_2(allowFullPhotosAccessRequest, 4)`), which asks for full photos access.
 */
class g_2(private val action: () -> Unit, private val kind: Int) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        action()
    }
}
