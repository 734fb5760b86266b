/*
 * Keeps a MutableStateFlow seeded with RaldaVoInitialState and derives uiState from it. The state
 * flow and a ContinuationBlock bound to this view model are passed to s. n.x then turns that into
 * uiState, also starting from RaldaVoInitialState.
 */
package app.quantity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1;

import app.coroutines2.ContinuationBlock;
import app.coroutines2.FeatureFlags;

import catalog.CatalogRemoteApi;

import crosssell2.CrossSellCounters;

import app.upload.flow.a1_2;
import app.upload.flow.h1_2;
import app.upload.flow.n;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.upload.flow.s;

public final class RaldaVoViewModel extends ViewModel {
  public final String productId;
  public final String productSizeName;
  public final CrossSellCounters priceSource;
  public final FeatureFlags navigator;
  public final CatalogRemoteApi analytics;
  public final MutableStateFlow state;
  public final a1_2 uiState;

  public RaldaVoViewModel(String productId, String productSizeName,
      CrossSellCounters priceSource, FeatureFlags navigator, CatalogRemoteApi analytics) {

    this.productId = productId;
    this.productSizeName = productSizeName;
    this.priceSource = priceSource;
    this.navigator = navigator;
    this.analytics = analytics;
    // This must be assigned before uiState, because building uiState reads this.state. Reversing
    // the order would pass null.
    this.state = n.b(RaldaVoInitialState.INSTANCE);

    this.uiState = n.x(
        new s(
            new ContinuationBlock(this, null, 12),
            this.state
        ),
        i1.i(this), h1_2.a(2), RaldaVoInitialState.INSTANCE
    );
  }
}
