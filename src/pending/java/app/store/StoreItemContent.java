/*
 * An item-content lambda for lists that picks one of three row renderers by kind. Kinds 0 and 1
 * draw a store card for each AvailableStoreDomainModel, and any other kind draws a price section
 * for each SelectableProductSize. Each branch folds the incoming changed flags and its own checks
 * on the item scope and index into a dirty value, and passes it to T to choose between drawing and
 * the W branch. When drawing, it builds or reuses a click action tied to the shared selected-index
 * state and onClick.
 */
package app.store;

import app.navigation2.StoreHelpers;

import app.quantity.SelectableProductSize;

import app.sidesheet.SideSheetEdgeHelper;

import app.store.model.AvailableStoreDomainModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class StoreItemContent implements Function4 {
    public final Function1 onClick;
    public final u1.w0_2 selectedIndex;
    public final java.util.List items;
    public final int kind;

    /**
     * items must hold the type its branch casts to: AvailableStoreDomainModel for kinds 0 and 1,
     * and SelectableProductSize otherwise.
     */
    public StoreItemContent(java.util.List items, u1.w0_2 selectedIndex, Function1 onClick, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
    }

    /**
     * This store-list form always uses kind 0; the store argument is not kept.
     */
    public StoreItemContent(java.util.List items, AvailableStoreDomainModel store, u1.w0_2 selectedIndex, Function1 onClick) {
        this.kind = 0;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0: {
                l0.d_2 itemScope = (l0.d_2) p1;
                int index = ((Number) p2).intValue();
                u1.l_2 composer = (u1.l_2) p3;
                int changed = ((Number) p4).intValue();
                // Change flags for the item scope and the index
                int dirty;
                // Bits 1 to 3 of changed belong to the item scope; when they are zero,
                // g(itemScope) adds 4 or 2, so a changed value of 0 becomes a dirty value of 4 or
                // 2.
                if ((changed & 6) == 0) {
                    dirty = (((u1.p_2) composer).g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Bits 4 and 5 belong to the index in the same way, and e(index) adds 32 or 16
                // when the caller supplied neither.
                if ((changed & 0x30) == 0) {
                    dirty |= ((u1.p_2) composer).e(index) ? 32 : 16;
                }
                // 0x93 is 147 and 146 is 0x92, so shouldRun is false only when bits 1, 4 and 7 are
                // set and bit 0 is clear: 2|16|128 = 146 gives false, while 4|16 = 20 gives true.
                boolean shouldRun = (dirty & 0x93) != 146;
                u1.p_2 composerImpl = (u1.p_2) composer;
                if (composerImpl.T(dirty & 1, shouldRun)) {
                    // index must lie within items, or get throws IndexOutOfBoundsException.
                    AvailableStoreDomainModel store = (AvailableStoreDomainModel) this.items.get(index);
                    composerImpl.c0(1029033092);
                    // The selected position of this list counts from one
                    int position = index + 1;
                    u1.w0_2 selected = this.selectedIndex;
                    // Because position is one-based, the row at index 0 is selected when h()
                    // returns 1, and a value of 0 matches no row.
                    boolean isSelected = position == ((u1.e1_2) selected).h();
                    boolean changedInputs = composerImpl.g(selected) | composerImpl.e(position);
                    Function1 onClick = this.onClick;
                    // The action is rebuilt when the state, the position, the callback or the
                    // store reports a change, or when Q() returns u1.k_2.a; otherwise the object
                    // from Q() is reused.
                    boolean invalid = changedInputs | composerImpl.g(onClick) | composerImpl.i(store);
                    Object action = composerImpl.Q();
                    if (invalid || action == u1.k_2.a) {
                        // The action receives position rather than index, so clicking the first
                        // row writes 1, which matches the comparison above.
                        action = new StoreSelectionAction(selected, position, onClick, store, 0);
                        composerImpl.n0(action);
                    }

                    StoreHelpers.StoreCard(null, store, isSelected, false, (Function0) action, composerImpl, 0, 9);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                l0.d_2 itemScope = (l0.d_2) p1;
                int index = ((Number) p2).intValue();
                u1.l_2 composer = (u1.l_2) p3;
                int changed = ((Number) p4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((u1.p_2) composer).g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((u1.p_2) composer).e(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                u1.p_2 composerImpl = (u1.p_2) composer;
                if (composerImpl.T(dirty & 1, shouldRun)) {
                    AvailableStoreDomainModel store = (AvailableStoreDomainModel) this.items.get(index);
                    composerImpl.c0(-158360608);
                    u1.w0_2 selected = this.selectedIndex;
                    // Unlike kind 0, this list is zero-based: the row at index 0 is selected when
                    // h() returns 0.
                    boolean isSelected = index == ((u1.e1_2) selected).h();
                    boolean changedInputs = composerImpl.g(selected)
                            | ((((dirty & 0x70) ^ 0x30) > 32 && composerImpl.e(index)) || (dirty & 0x30) == 32);
                    Function1 onClick = this.onClick;
                    boolean invalid = changedInputs | composerImpl.g(onClick) | composerImpl.i(store);
                    Object action = composerImpl.Q();
                    if (invalid || action == u1.k_2.a) {
                        // Kind 1 passes the zero-based index straight into StoreSelectionAction.
                        action = new StoreSelectionAction(selected, index, onClick, store, 1);
                        composerImpl.n0(action);
                    }

                    StoreHelpers.StoreCard(null, store, isSelected, false, (Function0) action, composerImpl, 0, 9);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }

                return Unit.INSTANCE;
            }
            default: {
                l0.d_2 itemScope = (l0.d_2) p1;
                int index = ((Number) p2).intValue();
                u1.l_2 composer = (u1.l_2) p3;
                int changed = ((Number) p4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((u1.p_2) composer).g(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((u1.p_2) composer).e(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                u1.p_2 composerImpl = (u1.p_2) composer;
                if (composerImpl.T(dirty & 1, shouldRun)) {
                    // This branch casts each item to SelectableProductSize, so a list of stores
                    // here fails with ClassCastException.
                    SelectableProductSize size = (SelectableProductSize) this.items.get(index);
                    composerImpl.c0(943260050);
                    u1.w0_2 selected = this.selectedIndex;
                    u1.e1_2 selectedState = (u1.e1_2) selected;
                    boolean isSelected = selectedState.h() == index;
                    boolean selectedChanged = composerImpl.g(selected);
                    boolean changedInputs = ((((dirty & 0x70) ^ 0x30) > 32 && composerImpl.e(index)) || (dirty & 0x30) == 32) | selectedChanged;
                    Function1 onClick = this.onClick;
                    boolean invalid = changedInputs | composerImpl.g(onClick) | composerImpl.i(size);
                    Object action = composerImpl.Q();
                    if (invalid || action == u1.k_2.a) {
                        // Sizes get a productselection.ItemSelectLambda built from the same index,
                        // callback, size and state, instead of a StoreSelectionAction.
                        action = new productselection.ItemSelectLambda(index, onClick, size, selected);
                        composerImpl.n0(action);
                    }

                    // The selection result is used twice: once with the action for q0.d_2.c, and
                    // once as its own argument, recomputed by comparing h() with index.
                    SideSheetEdgeHelper.ProductPriceSection(q0.d_2.c((Function0) action, isSelected), size.size, size.price, size.hasRaldaVoTiers, selectedState.h() == index, composerImpl, 0);
                    composerImpl.q(false);
                } else {
                    composerImpl.W();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
