package app.ui.common

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.Transformation
import com.quarera.core.model.product.LabelDomainModel
import imaging.ImageEffect

/**
 * The names [FilterPreview] (the filter step's preview of one photo with its quantity stepper) calls, written from
 * that call: its events, the stepper, the image and its loader (the effects as Coil transformations, in order).
 */
sealed interface AppEvent

object EventSinker {
    sealed interface FiltersEvents : AppEvent {
        data object UpdateSelectedProductQuantity : FiltersEvents
        data object CreateCart : FiltersEvents
    }
}

/** How the preview image fits its box. */
enum class ContentKind(val scale: ContentScale) { Fit(ContentScale.Fit), Fill(ContentScale.Crop) }

/** No first-commit model gives a label's minimum quantity: the stepper's floor is one. */
val LabelDomainModel.minQuantity: Int get() = 1

@Composable
fun Int.toDp(): Dp = with(LocalDensity.current) { this@toDp.toDp() }

/** The photo ([content]) above a row with the price (the undiscounted one beside it when it differs), -, the quantity, + and the cart button. */
@Composable
fun ProductQuantityStepper(
    quantity: Int,
    min: Int,
    price: Pair<Double, String>,
    basePrice: Pair<Double, String>,
    onQuantityChange: (Int) -> Unit,
    onCartNavigate: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        content()
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            Text("${price.second}${"%.2f".format(price.first)}")
            if (basePrice.first != price.first) Text(" ${basePrice.second}${"%.2f".format(basePrice.first)}")
            TextButton(onClick = { onQuantityChange(maxOf(min, quantity - 1)) }, enabled = quantity > min) { Text("-") }
            Text(quantity.toString())
            TextButton(onClick = { onQuantityChange(quantity + 1) }) { Text("+") }
            TextButton(onClick = onCartNavigate) { Text("Cart") }
        }
    }
}

/** Coil's AsyncImage on the request [imageLoader] builds for [imageUrl]. */
@Composable
fun AsyncImage(imageUrl: String, imageLoader: () -> ImageRequest, contentKind: ContentKind, modifier: Modifier = Modifier) {
    coil.compose.AsyncImage(model = imageLoader(), contentDescription = imageUrl, modifier = modifier, contentScale = contentKind.scale)
}

/** The request for [imageUri] with each effect as a transformation, applied in order. */
fun SubComposeImageLoader(context: Context, imageUri: String, effects: List<ImageEffect>): ImageRequest =
    ImageRequest.Builder(context).data(imageUri).transformations(effects.map { EffectTransformation(it) }).build()

private class EffectTransformation(private val effect: ImageEffect) : Transformation {
    override val cacheKey: String get() = effect.getCacheKey()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap = effect.applyTo(input)
}
