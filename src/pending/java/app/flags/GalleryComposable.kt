/*
 * Composes the gallery screen under AppTheme. It calls e inside a LocalContentPadding provider,
 * calls G at the bottom while a selection exists, and shows a ModalBottomSheet while showSheet is
 * true. Photos from the gallery view model and products from the products store are combined and
 * collected as state. The height G reports through onSizeChanged flows back into bannerHeight and
 * becomes the bottom padding handed to e. The showSheet holder is shared by G's callbacks,
 * onBannerContinue, the sheet's dismiss handler and GalleryProductSheet.
 */
package app.flags

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.lifecycle.asFlow
import colors.LocalAppColors
import com.google.android.gms.internal.measurement.G
import com.google.android.gms.internal.measurement.e
import com.quarera.pelredor.ui.gallery.TabGalleryFragment
import com.quarera.pelredor.ui.main.MainActivity
import kotlinx.coroutines.flow.combine
import padding.LocalContentPadding
import theme.AppTheme

internal class GalleryComposable(
    private val galleryFragment: TabGalleryFragment,
) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        AppTheme {
            val scope = rememberCoroutineScope()
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            val showSheet = remember { mutableStateOf(false) }
            // combine emits only after both LiveData flows have produced a value. Until then
            // photosAndCatalog stays null, and so does selection.
            val photosAndCatalog by combine(
                galleryFragment.galleryViewModel().photos.asFlow(),
                galleryFragment.productsStore().current().products.asFlow(),
            ) { photosState, catalog -> photosState to catalog }
                .collectAsState(initial = null)
            val density = LocalDensity.current
            val bannerHeight = remember { mutableIntStateOf(0) }

            // Photos, product and product id for the banner, only when all of them are available
            val selection = photosAndCatalog?.let { (photosState, catalog) ->
                val photos = photosState.items
                // The view model's selected id wins. If it is null, the store's default id is
                // used; for example, with no selection and a default of "p1", the catalog is
                // searched for "p1".
                val productId = galleryFragment.galleryViewModel().selectedProductId.value
                    ?: galleryFragment.productsStore().current().defaultProductId()
                val product = catalog.products.firstOrNull { it.id == productId }
                // A null or empty photo list, or an id missing from the catalog, gives null. That
                // removes G and drops the padding.
                if (!photos.isNullOrEmpty() && product != null) Triple(photos, product, productId) else null
            }

            // Keeps the gallery content clear of the banner once its height is known
            val hasSelection = selection != null
            // This is keyed on hasSelection and the height rather than on selection itself, so
            // switching between two non-null selections keeps the cached padding. A height of 0,
            // meaning not yet measured, gives no padding. At density 2.5, a 150 px height becomes
            // 60 dp.
            val contentPadding = remember(hasSelection, bannerHeight.intValue) {
                if (selection != null && bannerHeight.intValue > 0) {
                    PaddingValues(bottom = with(density) { bannerHeight.intValue.toDp() })
                } else {
                    PaddingValues()
                }
            }

            Box(modifier = Modifier.fillMaxSize()) {
                CompositionLocalProvider(LocalContentPadding provides contentPadding) {
                    // This assumes the fragment is attached to a MainActivity; otherwise the cast
                    // throws.
                    val mainViewModel = (galleryFragment.activity as MainActivity).mainViewModel()
                    e(
                        null,
                        mainViewModel,
                        { galleryFragment.onPhotoPicked(it) },
                        remember(galleryFragment) { GalleryCameraAction(galleryFragment) },
                    )
                }
                if (selection != null) {
                    val (photos, product, productId) = selection
                    G(
                        Modifier
                            .align(Alignment.BottomCenter)
                            .onSizeChanged { bannerHeight.intValue = it.height },
                        galleryFragment.featureFlags().isEnabled("gardeviaBeforeCart"),
                        product,
                        photos,
                        { showSheet.value = true },
                        { galleryFragment.onBannerContinue(productId, photos, sheetState, showSheet) },
                    )
                }
                // The sheet is in composition only while showSheet is true. Dismissing it clears
                // the flag, and GalleryProductSheet gets the same scope, state and holder.
                if (showSheet.value) {
                    ModalBottomSheet(
                        onDismissRequest = { showSheet.value = false },
                        sheetState = sheetState,
                        containerColor = LocalAppColors.current.background,
                        contentColor = LocalAppColors.current.onBackground,
                        dragHandle = null,
                    ) {
                        GalleryProductSheet(scope, sheetState, galleryFragment, showSheet)
                    }
                }
            }
        }
    }
}
