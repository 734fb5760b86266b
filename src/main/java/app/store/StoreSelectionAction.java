/*
 * A click action for one store entry: when invoked it writes the entry's index into a Compose
 * MutableIntState, then passes the store to the selection callback and returns Unit.
 */
package app.store;

import app.store.model.AvailableStoreDomainModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StoreSelectionAction implements Function0 {
    public final Function1 onSelected;
    public final AvailableStoreDomainModel store;
    public final androidx.compose.runtime.MutableIntState state;
    /**
     * Callers pass either a zero-based list index or that index plus one, depending on how the
     * list numbers its rows.
     */
    public final int index;
    public final int kind;

    public StoreSelectionAction(androidx.compose.runtime.MutableIntState state, int index, Function1 onSelected, AvailableStoreDomainModel store, int kind) {
        this.kind = kind;
        this.state = state;
        this.index = index;
        this.onSelected = onSelected;
        this.store = store;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same thing, so kind does not change behaviour; because the state is
        // written first, code in onSelected that reads it already sees the new index.
        switch (this.kind) {
            case 0:
                // Set selected store index and call selection callback
                this.state.setIntValue(this.index);
                this.onSelected.invoke(this.store);
                return Unit.INSTANCE;
            default:
                // Set selected store index
                int selectedIndex = this.index;
                this.state.setIntValue(selectedIndex);
                // Invoke store selection callback
                this.onSelected.invoke(this.store);
                return Unit.INSTANCE;
        }
    }
}
