/*
 * Captures the arguments of one MiniCatalogContent call so it can be replayed later. The
 * constructor stores eleven values plus defaults. Each invoke casts its first argument to l_2 and
 * calls MathUtils.MiniCatalogContent with those values, in the same order the constructor takes
 * them. The second argument of invoke is not used.
 */
package app.catalog2;

import app.catalogui.MathUtils;

import com.quarera.core.model.product.ProductDomainModel;

import hy.m_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

import u1.l_2;
import u1.q_2;

public final class CatalogContent implements m_2 {
    public final ArrayList selectedImages;
    public final int itemCount;
    public final int cartItemCount;
    public final List productGroups;
    public final List products;
    public final String selectedProductGroupId;
    public final ProductDomainModel selectedProduct;
    public final boolean gardeviaEnabled;
    public final boolean hasRaldaVoAvailable;
    public final Function1 onProductSelected;
    public final Function1 onGroupSelected;
    /**
     * Stored and later passed through q_2.N on every replay. The constructor's changed argument is
     * not stored at all.
     */
    public final int defaults;

    public CatalogContent(ArrayList selectedImages, int itemCount, int cartItemCount, List productGroups,
            List products, String selectedProductGroupId, ProductDomainModel selectedProduct,
            boolean gardeviaEnabled, boolean hasRaldaVoAvailable, Function1 onProductSelected,
            Function1 onGroupSelected, int changed, int defaults) {
        this.selectedImages = selectedImages;
        this.itemCount = itemCount;
        this.cartItemCount = cartItemCount;
        this.productGroups = productGroups;
        this.products = products;
        this.selectedProductGroupId = selectedProductGroupId;
        this.selectedProduct = selectedProduct;
        this.gardeviaEnabled = gardeviaEnabled;
        this.hasRaldaVoAvailable = hasRaldaVoAvailable;
        this.onProductSelected = onProductSelected;
        this.onGroupSelected = onGroupSelected;
        this.defaults = defaults;
    }

    // Re-runs the composable with the captured arguments.
    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument must be an l_2, or the cast throws a ClassCastException.
        l_2 composer = (l_2) o;
        // The constant 1 is passed here, not the constructor's changed value.
        int changedFlags = q_2.N(1);
        int defaultFlags = q_2.N(defaults);
        // The captured fields are forwarded unchanged, including both callbacks. Any change to the
        // order of MiniCatalogContent's parameters must be matched here.
        MathUtils.MiniCatalogContent(selectedImages, itemCount, cartItemCount, productGroups, products,
                selectedProductGroupId, selectedProduct, gardeviaEnabled, hasRaldaVoAvailable,
                onProductSelected, onGroupSelected, composer, changedFlags, defaultFlags);
        // Always returns the same a0_2.a value, whatever the call did.
        return a0_2.a;
    }
}
