/*
 * One Function2 class serves two composable entry points: kind 0 renders StoreSelectionScreen, and
 * any other kind renders OrdersScreen. Each constructor sets kind itself and packs its arguments
 * into shared fields whose names fit only the store screen. invoke then casts them back by kind
 * and forwards them, with the composer, to the matching screen.
 */
package app.store;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import orders.OrderScreensKt;

import orders2.OrderScreen;

public final class ComposableLambda implements Function2 {
    public final Function1 callback;
    public final Function onDelete;
    public final Object viewModel;
    public final Function onInsertFile;
    public final Object insertSection;
    public final Function onSectionSelected;
    public final Function expandSection;
    public final Function0 insertCover;
    public final Function0 expandSlideEditor;
    public final int kind;

    /**
     * The store form always sets kind to 0, whatever is passed as the last argument.
     */
    public ComposableLambda(StoreSelectionViewModel viewModel, Function1 callback, Function1 onInsertFile, Function1 onDelete, Function1 insertSection, Function1 onSectionSelected, Function1 expandSection, Function0 insertCover, Function0 expandSlideEditor, int kind) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.callback = callback;
        this.onInsertFile = onInsertFile;
        this.onDelete = onDelete;
        this.insertSection = insertSection;
        this.onSectionSelected = onSectionSelected;
        this.expandSection = expandSection;
        this.insertCover = insertCover;
        this.expandSlideEditor = expandSlideEditor;
    }

    /**
     * The orders form always sets kind to 1 and stores values in slots out of name order, for
     * example deleteOrder goes in onInsertFile and createOrderScreen in insertSection.
     */
    public ComposableLambda(j6.c0_2 orderAdapter, hy.n deleteOrder, hy.n deleteScreen, Function1 homeAdapter, Function0 onBack, Function0 onOrderSelected, OrderScreen createOrderScreen, Function0 onAddSlideshowLegacy, Function2 displayRequestId, int kind) {
        this.kind = 1;
        this.viewModel = orderAdapter;
        this.onInsertFile = deleteOrder;
        this.onDelete = deleteScreen;
        this.callback = homeAdapter;
        this.insertCover = onBack;
        this.expandSlideEditor = onOrderSelected;
        this.insertSection = createOrderScreen;
        this.onSectionSelected = onAddSlideshowLegacy;
        this.expandSection = displayRequestId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                StoreSelectionViewModel viewModel = (StoreSelectionViewModel) this.viewModel;
                Function1 onInsertFile = (Function1) this.onInsertFile;
                Function1 onDelete = (Function1) this.onDelete;
                Function1 insertSection = (Function1) this.insertSection;
                Function1 onSectionSelected = (Function1) this.onSectionSelected;
                Function1 expandSection = (Function1) this.expandSection;
                u1.l_2 composer2 = (u1.l_2) p1;
                ((Integer) p2).getClass();
                // The changed argument given to the screen comes from u1.q_2.N(1), not from p2.
                int composer3 = u1.q_2.N(1);
                StoreSelectionKt.StoreSelectionScreen(viewModel, this.callback, onInsertFile, onDelete, insertSection, onSectionSelected, expandSection, this.insertCover, this.expandSlideEditor, composer2, composer3);
                break;
            }
            default: {
                // This reverses the orders constructor's mapping, so changing which slot holds a
                // value there needs the same change to these casts, or a ClassCastException
                // follows.
                j6.c0_2 orderAdapter = (j6.c0_2) this.viewModel;
                hy.n deleteOrder = (hy.n) this.onInsertFile;
                hy.n deleteScreen = (hy.n) this.onDelete;
                OrderScreen createOrderScreen = (OrderScreen) this.insertSection;
                Function0 onAddSlideshowLegacy = (Function0) this.onSectionSelected;
                Function2 displayRequestId = (Function2) this.expandSection;
                u1.l_2 composer2 = (u1.l_2) p1;
                ((Integer) p2).getClass();
                int composer3 = u1.q_2.N(1);
                OrderScreensKt.OrdersScreen(orderAdapter, deleteOrder, deleteScreen, this.callback, this.insertCover, this.expandSlideEditor, createOrderScreen, onAddSlideshowLegacy, displayRequestId, composer2, composer3);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
