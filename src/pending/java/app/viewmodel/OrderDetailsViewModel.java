/*
 * View model that combines four inputs into one flow through a ZipSuspendLambda:
 * localRepository.updatesLiveData, repository.cartItemsState and repository.pendingUploads (each
 * passed through i1.a), and its own mutableState. The combined flow is then wrapped in
 * DelegatingFlow, passed to n.l, paired with a MultiTaskCoroutine over this view model, and
 * finally handed to n.x to produce uiState.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1;

import app.analytics3.AttributionEvents;
import app.cart3.CartManager;
import app.workconstraints.DelegatingFlow;
import app.gallery.albumdetails.ZipSuspendLambda;
import app.gallery2.GalleryRepository;
import app.gardevia.ui.MultiTaskCoroutine;

import i10.o0_2;

import app.upload.flow.a1_2;
import app.upload.flow.h1_2;
import app.upload.flow.n;
import app.upload.flow.p1_2;
import app.upload.flow.s;
import app.upload.flow.v0_2;

public final class OrderDetailsViewModel extends ViewModel {
    public final AttributionEvents args;
    public final p1_2 mutableState;
    public final CartManager repository;
    public final a1_2 uiState;

    /**
     * localRepository and repository must be non-null, since their fields are read directly. args
     * is only stored.
     */
    public OrderDetailsViewModel(GalleryRepository localRepository, AttributionEvents args, CartManager repository) {
        this.repository = repository;
        this.args = args;
        p1_2 stateFlow = n.b(null);
        this.mutableState = stateFlow;
        // stateFlow is the fourth source, so it must be created before this call. The other three
        // sources are taken from the constructor arguments.
        v0_2 combined = n.j(i1.a(localRepository.updatesLiveData), i1.a(repository.cartItemsState), i1.a(repository.pendingUploads), stateFlow, new ZipSuspendLambda(5, null, 1));
        l10.h_2 distinct = n.l(new DelegatingFlow(combined, 7));
        MultiTaskCoroutine multiTaskCoroutine = new MultiTaskCoroutine(this, null, 11);
        s collected = new s(distinct, multiTaskCoroutine, 3);
        // Touches the dispatcher holder so it is initialised before the scheduler below is used.
        p10.e_2 dispatchers = o0_2.a;
        // The collected flow goes through n.u with p10.d_2.c, then n.x with i1.i(this), h1_2.a(2)
        // and CheckoutOrderResultDto.INSTANCE. The result is stored as the public uiState.
        this.uiState = n.x(n.u(collected, p10.d_2.c), i1.i(this), h1_2.a(2), CheckoutOrderResultDto.INSTANCE);
    }
}
