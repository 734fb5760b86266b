/*
 * Holds a mutable source seeded with InvalidationObserver.INSTANCE and a derived stateFlow built
 * from that source together with a ContinuationBlock bound to this view model.
 */
package app.order;

import androidx.lifecycle.i1;
import androidx.lifecycle.q1_2;

import app.coroutines2.ContinuationBlock;

import app.coroutines4.OrderRepository;

import app.upload.flow.a1_2;
import app.upload.flow.h1_2;
import app.upload.flow.n;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.upload.flow.s;

public final class StateViewModel extends q1_2 {
   public final String name;
   public final OrderRepository repository;
   public final MutableStateFlow stateSource;
   public final a1_2 stateFlow;

   public StateViewModel(String name, OrderRepository repository) {
      this.name = name;
      this.repository = repository;
      InvalidationObserver initial = InvalidationObserver.INSTANCE;
      this.stateSource = n.b(initial);
      ContinuationBlock block = new ContinuationBlock(this, null, 3);
      // The same INSTANCE that seeds stateSource is passed last to n.x, so both start from one
      // value; stateSource must already be assigned because it is read here.
      a1_2 sharedState = n.x(new s(block, this.stateSource), i1.i(this), h1_2.a(2), initial);
      this.stateFlow = sharedState;
   }
}
