/*
 * Builds a checkout view model whose screen state starts at INITIAL. It then starts two
 * collections in the view-model scope: one over the event source's events and one over the payment
 * repository's state, each handled by an InvalidationTracker tagged 0 or 1.
 */
package checkout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.upload.flow.CoroutineFlows;
import app.upload.flow.FlowCollect;
import app.upload.flow.MutableFlowState;
import app.upload.flow.OrderEventSender;

import app.analytics3.AttributionEvents;

import app.payment.EventSource;
import app.payment.EventSourceImpl;

import payments.GooglePayManager;
import payments.PaymentRepository;

public final class ViewModelInit extends ViewModel {
  public final EventSource source;
  public final PaymentRepository repository;
  public final AttributionEvents session;
  public final MutableFlowState mutableState;
  public final OrderEventSender state;

  public ViewModelInit(EventSource source, PaymentRepository repository, AttributionEvents session) {
    this.source = source;
    this.repository = repository;
    this.session = session;
    this.mutableState = CoroutineFlows.mutableFlowOf(ScreenState.INITIAL);
    this.state = new OrderEventSender(this.mutableState);
    // The source must be an EventSourceImpl and the repository a GooglePayManager, or these casts
    // throw during construction.
    OrderEventSender sourceEvents = ((EventSourceImpl) source).events;
    InvalidationTracker invalidationTracker = new InvalidationTracker(this, null, 0);
    // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
    CoroutineFlows.collectIn(new FlowCollect(sourceEvents, invalidationTracker, 3), ViewModelKt.getViewModelScope(this));
    MutableFlowState repositoryState = ((GooglePayManager) repository).state;
    InvalidationTracker repositoryTracker = new InvalidationTracker(this, null, 1);
    CoroutineFlows.collectIn(new FlowCollect(repositoryState, repositoryTracker, 3), ViewModelKt.getViewModelScope(this));
  }
}
