package com.quarera.pelredor.ui.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.cart3.CartManager
import app.gallery2.GalleryRepository
import cart2.CartViewModel
import cart2.Content
import cart2.DecreaseQuantity
import cart2.IncreaseQuantity
import cart2.RemoveItem
import cart2.Stay
import com.quarera.pelredor.cvs.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.util.Locale

/**
 * CartFragment's joins to the app, written from its calls: [cartManager] and [serviceHub] are the Koin graph's
 * definitions, [RootContent] shows the cart of [cart2.CartViewModel] (Koin's, scoped to the fragment) on [CartFragment.listState]: its total and
 * limit warnings, then each item with its quantity buttons and removal (the full cart screen of
 * app/actions2/CartComposablesKt.kt is still pending).
 */
internal fun Fragment.cartManager(): CartManager = get()

internal fun Fragment.serviceHub(): CartServices = CartServices(this)

internal class CartServices(private val fragment: Fragment) {
    fun galleryRepository(): GalleryRepository = fragment.get()

    fun coroutineScheduler(): CoroutineDispatcher = Dispatchers.Main
}

/** The cart; [onPhotosAdded] takes the photo picker's (picked, saved) counts. */
@Composable
internal fun CartFragment.RootContent(@Suppress("UNUSED_PARAMETER") onPhotosAdded: (Int, Int) -> Unit) {
    val viewModel = remember { getViewModel<CartViewModel>() }
    val state by viewModel.state.collectAsState()
    when (val content = state) {
        is Content -> Column(Modifier.fillMaxSize()) {
            val total = String.format(Locale.US, "%.2f", content.cartTotalPrice)
            Text("${stringResource(R.string.cart)}: ${content.currencySymbol}$total", Modifier.padding(16.dp))
            val limit = content.cartLimit
            if (content.cartLimitPriceWarning && limit?.priceLimit != null) {
                Text(stringResource(R.string.cart_price_limit_warning, content.currencySymbol, String.format(Locale.US, "%.0f", limit.priceLimit)), Modifier.padding(horizontal = 16.dp))
            }
            if (content.cartLimitQuantityWarning && limit?.itemsLimit != null) {
                Text(pluralStringResource(R.plurals.cart_items_limit_warning, limit.itemsLimit, limit.itemsLimit), Modifier.padding(horizontal = 16.dp))
            }
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                items(content.visibleItems, key = { it.itemId }) { item ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("${item.productName} ${item.currencySymbol}${String.format(Locale.US, "%.2f", item.price)}", Modifier.weight(1f))
                        TextButton({ viewModel.onEvent(DecreaseQuantity(item.itemId)) }) { Text("−") }
                        Text("${item.quantity}")
                        TextButton({ viewModel.onEvent(IncreaseQuantity(item.itemId)) }) { Text("+") }
                        TextButton({ viewModel.onEvent(RemoveItem(item.itemId)) }) { Text("×") }
                    }
                }
            }
        }
        Stay -> Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.cart_empty_state_title))
            Text(stringResource(R.string.cart_empty_state_explanation))
        }
        else -> Unit
    }
}
