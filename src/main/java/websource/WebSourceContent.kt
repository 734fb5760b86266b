package websource

import albums.AlbumsScreen
import albums.AlbumsViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.gallery2.GalleryRepository
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The gallery's Albums tab as ScreenHelpersKt.GalleryPermissionScreen calls it (compiled code: the composer and the
 * changed flags last): albums.AlbumsScreen, with its defaults where null is passed.
 */
@Suppress("UNCHECKED_CAST")
fun WebSourceContent(
    modifier: Modifier?, galleryRepository: GalleryRepository?, viewModel: AlbumsViewModel?, onAction: (Any?) -> Unit,
    composer: Composer, changed: Int,
) {
    val content: @Composable () -> Unit = {
        AlbumsScreen(modifier ?: Modifier, galleryRepository ?: koinInject(), viewModel ?: koinViewModel(), onAction)
    }
    (content as (Composer, Int) -> Unit)(composer, 0)
}
