/*
 * View model that holds a mutable state flow starting at ReturningUserBanner.instance and exposes
 * it through an OrderEventSender. At construction it starts collecting the repository's observable
 * state into a BranchSuspendLambda bound to this view model. Collection runs in the scope that
 * i1.i returns for this instance.
 */
package app.confirmation;

import androidx.lifecycle.i1;
import androidx.lifecycle.q1_2;

import app.upload.flow.CoroutineFlows;
import app.upload.flow.FlowCollect;
import app.upload.flow.MutableStateFlow;
import app.upload.flow.OrderEventSender;
import app.coroutines.BranchSuspendLambda;
import app.payment.CheckoutStore;
import app.payment.PaymentParamsManager;
import payments.GooglePayManager;

public final class PaymentViewModel extends q1_2 {

    public final CheckoutStore paymentRepository;
    public final GooglePayManager paymentService;

    public final MutableStateFlow mutableState;
    public final OrderEventSender state;

    public PaymentViewModel(CheckoutStore paymentRepository, GooglePayManager paymentService) {
        super();
        this.paymentRepository = paymentRepository;
        this.paymentService = paymentService;

        this.mutableState = CoroutineFlows.createMutableState(ReturningUserBanner.instance);
        this.state = new OrderEventSender(mutableState);

        // The cast needs the given CheckoutStore to be a PaymentParamsManager; any other
        // implementation throws ClassCastException here.
        var observableState = ((PaymentParamsManager) paymentRepository).observableState;
        var collector = new FlowCollect(observableState, new BranchSuspendLambda(this, null, 5), 3);
        CoroutineFlows.collectIn(collector, i1.i(this));
    }
}
