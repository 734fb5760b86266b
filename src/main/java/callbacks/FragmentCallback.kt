package callbacks

import com.quarera.pelredor.ui.catalog.CatalogFragment
import com.quarera.pelredor.ui.main.MainActivity

/**
 * What follows an add to cart, written from its one caller (CatalogActionHandler): kind 4, [count] photos added from
 * the catalog's picker, opens the cart once something went in.
 */
class FragmentCallback(
    @JvmField val fragment: CatalogFragment,
    @JvmField val count: Int,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (count > 0) fragment.view?.post { (fragment.activity as? MainActivity)?.navigateToCart() }
    }
}
