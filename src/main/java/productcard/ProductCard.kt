package productcard

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.icons.RaldaVoIcon
import coil3.compose.AsyncImage

/**
 * A product of the home feed's carousels (`ProductCard` of `app.feed2.ProductItemContent`, declared nowhere; written
 * from its call): its preview, title and [price] label; a tap hands [id] to [onProductClick]. A product with a
 * quantity discount ([raldaVo]) shows its badge, whose tap hands [raldaVoId] to [onRaldaVoClick]. The two scopes are
 * the catalog host's shared transition (`app.feed.SharedTransitionContent`); no destination in the build shares the
 * card's image, so they go unused. `app.feed2.FeedItemRenderer`, the card's restart lambda, calls it
 * (its first-commit call names it `ShopComposablesKt.ProductItemCard`, with the price as an AnnotatedString).
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Suppress("UNUSED_PARAMETER")
@Composable
fun ProductCard(
    id: String,
    previewUrl: String,
    title: String,
    price: AnnotatedString,
    raldaVo: Boolean,
    raldaVoId: String?,
    onProductClick: (String) -> Unit,
    onRaldaVoClick: (String) -> Unit,
    animatedVisibilityScope: AnimatedVisibilityScope,
    sharedTransitionScope: SharedTransitionScope,
) {
    Column(Modifier.clickable { onProductClick(id) }.padding(16.dp)) {
        AsyncImage(previewUrl, null, Modifier.size(120.dp), contentScale = ContentScale.Crop)
        Text(title)
        Text(price)
        if (raldaVo && raldaVoId != null) {
            Image(RaldaVoIcon, RaldaVoIcon.name, Modifier.clickable { onRaldaVoClick(raldaVoId) }.size(20.dp))
        }
    }
}
