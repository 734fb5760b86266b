package app.crosssell.internal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1;

import app.cart3.CartManager;
import app.coroutines.ProductFlow;
import app.coroutines2.FeatureFlags;
import app.coroutines2.FeatureFlagsImpl;

import i10.b0_2;

import app.upload.flow.a1_2;
import app.upload.flow.h1_2;
import app.upload.flow.h_2;
import app.upload.flow.n;

public final class CrossSellViewModel extends ViewModel {
  public final a1_2 state;

  public CrossSellViewModel(CrossSellPlacement placement, CartManager cartState,
      FeatureFlags productsFeed) {
    // The cast requires FeatureFlagsImpl; any other FeatureFlags implementation throws
    // ClassCastException while the view model is being built.
    h_2 products = i1.a(((FeatureFlagsImpl) productsFeed).products);

    // Combines the products with the cart and the placement.
    ProductFlow requests = new ProductFlow(products, cartState, placement, 2);

    b0_2 scope = i1.i(this);

    this.state = n.x(requests, scope, h1_2.a(2), null);
  }
}
