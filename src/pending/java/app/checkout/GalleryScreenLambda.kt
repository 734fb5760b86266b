/*
 * Supplies the composable content for four gallery destinations as a four-argument function
 * object, choosing the destination by the integer kind. Each call takes the Composer from the
 * third argument and caches a navigation callback keyed on the held controller's identity. For the
 * two detail destinations it first reads an identifier from the entry passed as the second
 * argument.
 */
package app.checkout

import androidx.compose.runtime.Composer
import com.quarera.pelredor.features.gallery.navigation.GalleryScreens
import app.gallery.GalleryScreen
import app.gallery.memories.MemoryDetailsScreen
import app.gallery.nav.GalleryNavigator
import app.screens.AppScreens

class GalleryScreenLambda(navController: j6.c0_2?, kind: Int) : Function4<Any?, Any?, Any?, Any?, Any> {
    @JvmField
    val kind: Int

    @JvmField
    val navController: j6.c0_2?

    init {
        this.kind = kind
        this.navController = navController
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val composer = p3 as Composer
        // Kind 0 uses a no-argument back action, kinds 1 and 2 the detail screens, and any other
        // value the gallery screen.
        when (kind) {
            0 -> {
                val changed = composer.changedInstance(navController)
                var onBack = composer.rememberedValue()
                if (changed || onBack === Composer.Empty) {
                    onBack = NavigationAction(navController, 0)
                    composer.updateRememberedValue(onBack)
                }
                com.bumptech.glide.c_2.b(null, onBack as Function0<*>, composer, 0)
            }

            1 -> {
                val entry = p2 as j6.l_2
                // y6.v_2.z is given the entry and the MemoryDetails class, and its result is cast
                // to MemoryDetails; any other result type throws ClassCastException before the
                // screen is shown.
                val memoryId = (y6.v_2.z(entry, GalleryScreens.MemoryDetails::class) as GalleryScreens.MemoryDetails).memoryId
                val changed = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (changed || onNavigate === Composer.Empty) {
                    // Only the controller is a key, so a different memoryId with the same
                    // controller reuses the cached GalleryNavigator.
                    onNavigate = GalleryNavigator(navController, 3)
                    composer.updateRememberedValue(onNavigate)
                }
                MemoryDetailsScreen.show(memoryId, onNavigate as Function1<*, *>, null, composer, 0)
            }

            2 -> {
                val entry = p2 as j6.l_2
                val albumId = (y6.v_2.z(entry, GalleryScreens.AlbumDetails::class) as GalleryScreens.AlbumDetails).albumId
                val changed = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (changed || onNavigate === Composer.Empty) {
                    onNavigate = GalleryNavigator(navController, 2)
                    composer.updateRememberedValue(onNavigate)
                }
                AppScreens.showAlbumDetails(albumId, null, onNavigate as Function1<*, *>, composer, 0)
            }

            else -> {
                val changed = composer.changedInstance(navController)
                var onNavigate = composer.rememberedValue()
                if (changed || onNavigate === Composer.Empty) {
                    onNavigate = GalleryNavigator(navController, 4)
                    composer.updateRememberedValue(onNavigate)
                }
                // This branch and kind 0 never read the second call argument.
                GalleryScreen.show(null, onNavigate as Function1<*, *>, composer, 0)
            }
        }
        return Unit
    }
}
