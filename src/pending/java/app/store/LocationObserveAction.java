/*
 * A Function0 that first runs the wrapped action, then registers the view model's location
 * observer with observeForever on the lock field of its LocationUpdater.
 */
package app.store;

import app.location.LocationUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationObserveAction implements Function0 {
    public final Function0 action;
    public final StoreSelectionViewModel viewModel;
    public final int kind;

    public LocationObserveAction(Function0 action, StoreSelectionViewModel viewModel, int kind) {
        this.kind = kind;
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so kind has no effect; locationSource must be a
        // LocationUpdater when this runs, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                this.action.invoke();
                StoreSelectionViewModel storeSelectionViewModel = this.viewModel;
                LocationUpdater locationUpdater = (LocationUpdater) storeSelectionViewModel.locationSource;
                locationUpdater.lock.observeForever(storeSelectionViewModel.locationObserver);
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                StoreSelectionViewModel storeSelectionViewModel = this.viewModel;
                LocationUpdater locationUpdater = (LocationUpdater) storeSelectionViewModel.locationSource;
                locationUpdater.lock.observeForever(storeSelectionViewModel.locationObserver);
                return Unit.INSTANCE;
            }
        }
    }
}
