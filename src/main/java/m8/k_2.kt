package m8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/**
 * k_2.a(model, contentDescription, modifier, contentScale, placeholder, composer, changed, defaults) = Coil's
 * AsyncImage(model, contentDescription, modifier, placeholder, contentScale): the cross-sell cards' images
 * (`m8.k_2.a(item.imageUrl, item.title, imageModifier, h3.p_2.a, null, ..)`).
 */
object k_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, placeholder: Painter?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                placeholder = placeholder,
                contentScale = contentScale ?: ContentScale.Fit,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
