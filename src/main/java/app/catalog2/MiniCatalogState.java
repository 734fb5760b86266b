/*
 * Holds the data for a mini catalog screen: selected images, item and cart counts, product groups,
 * products, the chosen group id and product, and two flags. All fields are final and set once in
 * the constructor. equals, hashCode and toString each cover all nine fields in declaration order,
 * so two states are equal only when every field matches.
 */
package app.catalog2;

import com.quarera.core.model.product.ProductDomainModel;

import java.util.ArrayList;
import java.util.List;

import k3.f0_2;

public final class MiniCatalogState {
    public final ArrayList selectedImages;
    public final int itemCount;
    public final int cartItemCount;
    public final List productGroups;
    public final List products;
    public final String selectedProductGroupId;
    public final ProductDomainModel selectedProduct;
    public final boolean gardeviaEnabled;
    public final boolean hasRaldaVoAvailable;

    public MiniCatalogState(ArrayList selectedImages, int itemCount, int cartItemCount, List productGroups,
            List products, String selectedProductGroupId, ProductDomainModel selectedProduct,
            boolean gardeviaEnabled, boolean hasRaldaVoAvailable) {
        this.selectedImages = selectedImages;
        this.itemCount = itemCount;
        this.cartItemCount = cartItemCount;
        this.productGroups = productGroups;
        this.products = products;
        this.selectedProductGroupId = selectedProductGroupId;
        this.selectedProduct = selectedProduct;
        this.gardeviaEnabled = gardeviaEnabled;
        this.hasRaldaVoAvailable = hasRaldaVoAvailable;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MiniCatalogState)) {
            return false;
        }
        MiniCatalogState other = (MiniCatalogState) o;
        // Calls equals on every reference field of this object, so none of selectedImages,
        // productGroups, products, selectedProductGroupId or selectedProduct may be null, or a
        // NullPointerException is thrown. List fields compare element by element in order.
        return selectedImages.equals(other.selectedImages) && itemCount == other.itemCount
                && cartItemCount == other.cartItemCount && productGroups.equals(other.productGroups)
                && products.equals(other.products) && selectedProductGroupId.equals(other.selectedProductGroupId)
                && selectedProduct.equals(other.selectedProduct) && gardeviaEnabled == other.gardeviaEnabled
                && hasRaldaVoAvailable == other.hasRaldaVoAvailable;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, starting from the image list's hash times 31 and
        // passing the running value through helper calls for each later field. This keeps hashCode
        // consistent with equals.
        int result = selectedImages.hashCode() * 31;
        int withItemCount = y.c_2.c(itemCount, result, 31);
        int withGroupId = c1.a_2.f(f0_2.d(f0_2.d(y.c_2.c(cartItemCount, withItemCount, 31), 31, productGroups), 31,
                products), selectedProductGroupId, 31);
        // The selected product's hash is added to the running value before the multiply by 31. The
        // same reference fields that equals uses must be non-null here too.
        int withGardevia = y.c_2.d((selectedProduct.hashCode() + withGroupId) * 31, 31, gardeviaEnabled);
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the last flag always changes
        // the result.
        return Boolean.hashCode(hasRaldaVoAvailable) + withGardevia;
    }

    @Override
    public final String toString() {
        // Writes every field as name=value, in declaration order, inside MiniCatalogState(...).
        return new StringBuilder("MiniCatalogState(selectedImages=").append(selectedImages)
                .append(", itemCount=").append(itemCount).append(", cartItemCount=").append(cartItemCount)
                .append(", productGroups=").append(productGroups).append(", products=").append(products)
                .append(", selectedProductGroupId=").append(selectedProductGroupId).append(", selectedProduct=")
                .append(selectedProduct).append(", gardeviaEnabled=").append(gardeviaEnabled)
                .append(", hasRaldaVoAvailable=").append(hasRaldaVoAvailable).append(")").toString();
    }
}
