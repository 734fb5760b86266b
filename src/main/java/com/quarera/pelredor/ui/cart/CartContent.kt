package com.quarera.pelredor.ui.cart

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.cart3.CartManager
import app.gallery2.GalleryRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.android.get

/**
 * CartFragment's joins to the app, written from its calls: [cartManager] and [serviceHub] are the Koin graph's
 * definitions, [RootContent] lists the cart's items on [CartFragment.listState] (the full cart screen of
 * app/actions2/CartComposablesKt.kt is still pending).
 */
internal fun Fragment.cartManager(): CartManager = get()

internal fun Fragment.serviceHub(): CartServices = CartServices(this)

internal class CartServices(private val fragment: Fragment) {
    fun galleryRepository(): GalleryRepository = fragment.get()

    fun coroutineScheduler(): CoroutineDispatcher = Dispatchers.Main
}

/** The cart's items, oldest first, one line each; [onPhotosAdded] takes the photo picker's (picked, saved) counts. */
@Composable
internal fun CartFragment.RootContent(@Suppress("UNUSED_PARAMETER") onPhotosAdded: (Int, Int) -> Unit) {
    val items by cartManager().cartItems.collectAsState()
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        items(items, key = { it.itemId }) { item ->
            Text("${item.productId} × ${item.quantity}", Modifier.padding(16.dp))
        }
    }
}
