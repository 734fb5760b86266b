package app.util2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.common.OrderStatus
import app.ui3.theme
import coil.compose.AsyncImage
import com.quarera.pelredor.cvs.R
import theme.AppColors
import theme.AppShapes
import theme.AppSpacing
import java.text.DateFormat
import java.util.Date
import java.util.Locale

// The order history screen's (app/ui/lambda/OrderHistoryScreen.kt) look and helpers, on the app theme's values.

val appColors: AppColors @Composable @ReadOnlyComposable get() = theme.colors
val appShapes: AppShapes @Composable @ReadOnlyComposable get() = theme.shapes
val appSpacing: AppSpacing @Composable @ReadOnlyComposable get() = theme.spacing
val appElevation: AppElevation get() = AppElevation

/** Elevations of the order history's cards. */
object AppElevation {
    val card: Dp = 2.dp
}

/** The arrow that ends an order card: the card opens the order. */
val trailingIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight

/** A click handler kept across recompositions; [clickAction] makes the modified element clickable with it. */
@Composable
fun rememberClickAction(onClick: () -> Unit): () -> Unit = remember(onClick) { onClick }

fun Modifier.clickAction(onClick: () -> Unit): Modifier = clickable(onClick = onClick)

fun currencySymbol(currencyCode: String): String = app.checkout6.currencySymbol(currencyCode)

/** Two decimals, as the checkout shows amounts. */
fun formatAmount(amount: Float): String = app.checkout6.formatFloat(amount)

fun formatOrderDate(date: Date): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(date)

/** An order's status as a chip: the API's status string in words ("ready_for_pickup" reads "Ready for pickup"). */
@Composable
fun OrderStatusChip(status: OrderStatus) {
    Text(
        text = status.value.replace('_', ' ').replaceFirstChar { it.titlecase(Locale.getDefault()) },
        modifier = Modifier
            .background(appColors.secondaryContainer, appShapes.pill)
            .padding(horizontal = appSpacing.small, vertical = appSpacing.xs),
        color = appColors.onSecondaryContainer,
        style = theme.typography.textSmall,
    )
}

/** The order's photos stacked, each a little to the right of the one under it. */
@Composable
fun PhotoStack(photos: List<String>) {
    Box(Modifier.size(64.dp + 8.dp * (photos.size - 1).coerceAtLeast(0))) {
        photos.forEachIndexed { index, photo ->
            AsyncImage(
                model = photo,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .offset(x = 8.dp * index)
                    .size(64.dp)
                    .clip(appShapes.imageShape)
                    .background(appColors.surfaceVariant),
            )
        }
    }
}

@Composable
fun OrderHistoryLoading() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The history couldn't be read: the retry button reloads it. */
@Composable
fun ErrorState(onRetry: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Button(onClick = onRetry) { Text(stringResource(R.string.catalog_error_state_retry)) }
    }
}

/** No orders: an image, a title, an explanation and a call to action. */
@Composable
fun EmptyState(image: Int, title: Int, explanation: Int, action: Int, onAction: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(appSpacing.contentPadding),
        verticalArrangement = Arrangement.spacedBy(appSpacing.itemSpacing, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(image), contentDescription = null)
        Text(stringResource(title), fontWeight = FontWeight.Bold)
        Text(stringResource(explanation))
        Button(onClick = onAction) { Text(stringResource(action)) }
    }
}

/** Opens the maps app on the store: its coordinates, labelled with its name and address. */
fun openMapLocation(
    context: Context,
    name: String,
    street: String,
    city: String,
    state: String,
    zip: String,
    latitude: Double,
    longitude: Double,
) {
    val label = Uri.encode("$name, $street, $city, $state $zip")
    start(context, Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($label)")))
}

/** Opens the dialer on the store's number. */
fun dialPhone(context: Context, phoneNumber: String) {
    start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}

private fun start(context: Context, intent: Intent) {
    try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // No app on the device handles it: nothing opens.
    }
}
