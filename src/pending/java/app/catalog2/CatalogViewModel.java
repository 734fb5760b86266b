/*
 * Holds a cart manager, a catalog repository, cart features and attribution events from the
 * constructor, and builds uiState once, during construction, from the cart manager's
 * selectedProductId and pendingUploads, the repository's products and its own loadingState. Only
 * loadingState is created here; the other inputs come from the objects passed in.
 */
package app.catalog2;

import androidx.lifecycle.i1;
import androidx.lifecycle.q1_2;

import app.analytics3.AttributionEvents;

import app.cart3.CartManager;

import app.coroutines2.CatalogRepository;
import app.coroutines2.FeatureFlags;

import app.feature.CartFeatures;

import app.upload.flow.a1_2;
import app.upload.flow.h1_2;
import app.upload.flow.n;
import app.upload.flow.p1_2;

public final class CatalogViewModel extends q1_2 {
    /**
     * Source of both selectedProductId and pendingUploads for uiState.
     */
    public final CartManager productRepository;
    public final CatalogRepository imageRepository;
    public final CartFeatures sessionStorage;
    public final AttributionEvents analytics;
    public final p1_2 loadingState;
    public final a1_2 uiState;

    /**
     * imageRepository must also be a FeatureFlags, because its products are read through a cast;
     * any other CatalogRepository throws ClassCastException here.
     */
    public CatalogViewModel(CartManager productRepository, CatalogRepository imageRepository,
            CartFeatures sessionStorage, AttributionEvents analytics) {
        this.productRepository = productRepository;
        this.imageRepository = imageRepository;
        this.sessionStorage = sessionStorage;
        this.analytics = analytics;
        // Starts as null. It is one of the four inputs combined into uiState.
        loadingState = n.b(null);
        // uiState is built from selectedProductId, pendingUploads, products and loadingState
        // through MemoryDetailsStateCombiner.
        uiState = n.x(
                n.j(
                        productRepository.selectedProductId,
                        i1.a(productRepository.pendingUploads),
                        i1.a(((FeatureFlags) imageRepository).products),
                        loadingState,
                        new MemoryDetailsStateCombiner(this)),
                i1.i(this), h1_2.a(2), null);
    }
}
