/*
 * Renders one entry of a lazy list or grid as a Compose item-content function that takes a scope,
 * an index, a composer and change bits. The captured kind picks the branch. Kind 0 reads an order
 * from items and draws an order card with both callbacks. Any other kind reads a photo and draws a
 * photo item whose click and long-click wrappers are kept in remembered slots. Both branches
 * derive dirty bits from the incoming flags and let the composer skip the body when those bits
 * report no change.
 */
package app.ui.lambda;

import app.gallery5.ActionInvoker;
import app.gallery5.PhotoGalleryKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

import app.order.domain.OrderHistoryItemDomainModel;

import app.photo.PhotoDomainModel;

/**
 * Lazy list/grid item content: kind 0 shows an order card, any other kind shows a photo item.
 */
public final class ListItemLambda implements kotlin.jvm.functions.Function4 {
    /**
     * 0 picks the order card branch and every other value picks the photo branch, so items must
     * hold elements of the type that branch casts to.
     */
    public final int kind;
    /**
     * Read by position with the index argument. An index outside the list throws, and an element
     * of the other branch's type fails the cast.
     */
    public final List items;
    /**
     * onAction and onRemove reach the order card unchanged. In the photo branch each is paired
     * with the photo inside a remembered ActionInvoker.
     */
    public final Function1 onAction;
    public final Function1 onRemove;

    /**
     * Arguments arrive with kind last. No checks run here, so a mismatched kind or list only
     * surfaces when invoke runs.
     */
    public ListItemLambda(List items, Function1 onAction, Function1 onRemove, int kind) {
        this.kind = kind;
        this.items = items;
        this.onAction = onAction;
        this.onRemove = onRemove;
    }

    /**
     * p1 is the item scope, p2 the index, p3 the composer and p4 the caller's change bits. The
     * order branch casts p1 to a lazy list scope and the photo branch casts it to a lazy grid
     * scope.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                    int index = ((Number) p2).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p3;
                    int changed = ((Number) p4).intValue();
                    int dirty;
                    // Bits 1 to 2 describe itemScope and bits 4 to 5 describe index. Each is
                    // filled in only when the caller left it zero, with 4 or 32 when changed
                    // reports true and 2 or 16 otherwise.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    // Only bits 0, 1, 4 and 7 (mask 0x93) are tested, and the result is false only
                    // when bits 1, 4 and 7 are set and bit 0 is clear. For example, changed 0 with
                    // nothing reported changed gives dirty 2 | 16 = 18, and 18 & 0x93 is 18, not
                    // 146, so the result is true. Changed 146 keeps dirty at 146 and gives false.
                    boolean shouldCompose = (dirty & 0x93) != 146;
                    // Bit 0 is handed to shouldExecute together with shouldCompose.
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        OrderHistoryItemDomainModel order = (OrderHistoryItemDomainModel) items.get(index);
                        // The startReplaceGroup key here is matched by endReplaceGroup after the card, and the photo
                        // branch below uses its own key.
                        composerImpl.startReplaceGroup(2135177414);
                        androidx.compose.ui.Modifier modifier = OrderHistoryJoinsKt.animateItem(itemScope, i2.p_2.a);
                        Function1 onRemove = this.onRemove;
                        // The trailing 0 gives the card no change bits of its own.
                        OrderHistoryScreenKt.OrderCardWithActions(modifier, order, this.onAction, onRemove, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        // When the body is skipped, items is not read and the previous output of
                        // this item stays in place.
                        composerImpl.skipToGroupEnd();
                    }
                    return rx.a0_2.a;
                }
            default:
                {
                    androidx.compose.foundation.lazy.grid.LazyGridItemScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemScope) p1;
                    int index = ((Number) p2).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p3;
                    int changed = ((Number) p4).intValue();
                    int dirty;
                    // The dirty-bit rules match the order branch; only the scope type differs.
                    if ((changed & 6) == 0) {
                        dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        dirty |= composer.changed(index) ? 32 : 16;
                    }
                    boolean shouldCompose = (dirty & 0x93) != 146;
                    int forceFlag = dirty & 1;
                    androidx.compose.runtime.Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                        PhotoDomainModel photo = (PhotoDomainModel) items.get(index);
                        composerImpl.startReplaceGroup(-549126349);
                        Function1 onAction = this.onAction;
                        // The click wrapper is rebuilt only when onAction or photo differs or the
                        // slot holds Composer.Empty. Both are captured by ActionInvoker, so both must
                        // stay in the check.
                        boolean changedClick = composerImpl.changed(onAction) | composerImpl.changedInstance(photo);
                        // rememberedValue reads slots in order, so the click wrapper's slot comes
                        // before the long-click one. Swapping these two blocks would give each
                        // block the other's stored invoker after recomposition.
                        Object nextSlot = composerImpl.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        if (changedClick || nextSlot == empty) {
                            nextSlot = new ActionInvoker(onAction, photo);
                            composerImpl.updateRememberedValue(nextSlot);
                        }
                        Function1 onClick = (Function1) nextSlot;
                        Function1 onRemove = this.onRemove;
                        // The same rule applies to the long-press wrapper, keyed on onRemove and
                        // the same photo instance.
                        boolean changedLongClick = composerImpl.changed(onRemove) | composerImpl.changedInstance(photo);
                        Object nextSlotLongClick = composerImpl.rememberedValue();
                        if (changedLongClick || nextSlotLongClick == empty) {
                            nextSlotLongClick = new ActionInvoker(onRemove, photo);
                            composerImpl.updateRememberedValue(nextSlotLongClick);
                        }
                        PhotoGalleryKt.PhotoItem(photo, onClick, (Function1) nextSlotLongClick, 0L, composerImpl, 0);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return rx.a0_2.a;
                }
        }
    }
}
