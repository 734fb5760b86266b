/*
 * Builds the screen state once, in the constructor. The products flow from productsFeed is passed
 * through i1.a and combined with the cart and the placement in a ProductFlow. n.x then turns that
 * flow into the state field.
 */
package app.crosssell.internal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1;

import app.cart3.CartManager;
import app.coroutines.ProductFlow;
import app.coroutines2.FeatureFlags;

import kotlinx.coroutines.CoroutineScope;

import app.upload.flow.a1_2;
import app.upload.flow.h1_2;
import kotlinx.coroutines.flow.Flow;
import app.upload.flow.n;

public final class CrossSellViewModel extends ViewModel {
  public final a1_2 state;

  public CrossSellViewModel(CrossSellPlacement placement, CartManager cartState,
      FeatureFlags productsFeed) {
    Flow products = i1.a(productsFeed.getProducts());

    // Combines the products with the cart and the placement.
    ProductFlow requests = new ProductFlow(products, cartState, placement, 2);

    // viewModelScope is cancelled when this view model is cleared, so collection ends with it.
    CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);

    this.state = n.x(requests, scope, h1_2.a(2), null);
  }
}
