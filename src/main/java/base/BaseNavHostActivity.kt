package base

import analytics.FirebaseManagerImpl
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.startup.ConnectivityService
import mainscreen.ConnectivityListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import products.ProductsService
import permission.PermissionManager

/**
 * Base of the activity that hosts the app's navigation graph; the subclass finds its NavHostFragment. It holds the
 * permissions (their launchers are registered in onCreate, before the activity starts) and the tracker, and readies a
 * tab switch.
 */
abstract class BaseNavHostActivity : AppCompatActivity() {

    val permissionsManager: PermissionManager by inject()

    /** The app's tracker (tab taps, deep links, notifications opened; sends the queued events when back online). */
    val firebaseManager: FirebaseManagerImpl by inject()

    /** The feature flags, the screen recorder and the order service. */
    val services: HostServices by inject()

    /** The cart's count and status (the cart badge, the checkout deep link). */
    val cartViewModel: CartViewModel by viewModel()

    /** The catalog's products, refreshed when the connection is back. */
    val productsService: ProductsService by inject()

    /** The foreground's network callback, which tells a host that listens when the connection comes back. */
    private val connectivityService: ConnectivityService by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionsManager.register(this)
        (this as? ConnectivityListener)?.let { connectivityService.listeners += it }
    }

    override fun onDestroy() {
        (this as? ConnectivityListener)?.let { connectivityService.listeners -= it }
        super.onDestroy()
    }

    /** Called before each tab switch or deep-link navigation: the keyboard of the screen being left closes. */
    fun prepareForNavigation() {
        val focused = currentFocus ?: return
        getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }
}
