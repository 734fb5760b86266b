/*
 * View model that combines four sources into one stream: the paging source's current outcome, the
 * repository's two outcomes and its own query state. It maps that stream through OperatorFlow and
 * BranchSuspendLambda. The result is exposed as results, scoped to this view model, with
 * InitialSearchState as the first value.
 */
package app.gallery.albumdetails;

import androidx.lifecycle.i1;
import androidx.lifecycle.q1_2;

import app.analytics3.AttributionEvents;
import app.coroutines.BranchSuspendLambda;
import app.feed2.OperatorFlow;
import app.media.MediaRepository;
import app.paging.PagingCommandSource;

import i10.o0_2;

import app.upload.flow.a1_2;
import app.upload.flow.h1_2;
import app.upload.flow.n;
import app.upload.flow.p1_2;
import app.upload.flow.s;
import app.upload.flow.v0_2;

public final class SearchViewModel extends q1_2 {
    public final MediaRepository repository;
    public final AttributionEvents pendingRequest;
    public final String query;
    public final p1_2 queryState;
    public final a1_2 results;

    public SearchViewModel(final PagingCommandSource pagingCommandSource, final MediaRepository mediaRepository, AttributionEvents attributionEvents, String str) {
        this.repository = mediaRepository;
        this.pendingRequest = attributionEvents;
        this.query = str;
        // queryState starts at null until a query is set.
        this.queryState = n.b(null);
        // ZipSuspendLambda kind 0 turns each combination of the four latest values into a
        // Quadruple for the steps that follow.
        v0_2 combined = n.j(i1.a(pagingCommandSource.currentOutcome), i1.a(mediaRepository.primaryOutcome), i1.a(mediaRepository.secondaryOutcome), this.queryState, new ZipSuspendLambda(5, null, 0));
        s flow = new s(new OperatorFlow(combined, this, 7), new BranchSuspendLambda(this, null, 29), 3);
        p10.e_2 defaultDispatcher = o0_2.a;
        this.results = n.x(n.u(flow, p10.d_2.c), i1.i(this), h1_2.a(2), InitialSearchState.INSTANCE);
    }
}
