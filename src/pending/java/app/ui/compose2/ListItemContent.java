/*
 * Supplies the per-index content of a lazy list, with kind choosing one of three item renderers
 * that share the same skip logic. Each invoke builds a dirty mask from the scope and index and
 * skips the group when nothing it depends on changed. Otherwise it fetches items at index and
 * draws it. Kind 0 shows an animated toast with an optional timer, using owner as an
 * ItemListStore. Kind 1 shows an order row priced from owner as OrderDetails. Any other kind shows
 * a selectable location row that calls owner as a Function1.
 */
package app.ui.compose2;

import app.coroutines.StateMachineCoroutine;
import app.callbacks.ComposableLambdas;
import app.orders.ui.OrderSummaryKt;
import java.util.ArrayList;
import java.util.List;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import app.ui6.ToastDuration;
import u1.Composer;
import u1.ComposeHelpers;
import u1.ComposerDefaults;
import u1.ComposerEmptyValue;
import u1.ComposerImpl;
import location.LocationModel;
import app.order.domain.OrderDetails;
import app.order.domain.OrderDetailsItem;
import y.Product;

public final class ListItemContent implements hy.Function4Lambda {
    /**
     * 0 renders ActiveToast items, 1 renders OrderDetailsItem rows, and any other value renders
     * LocationModel rows. The runtime types of items and owner must match the kind or the casts in
     * invoke throw ClassCastException.
     */
    public final int kind;
    public final List items;
    public final Object owner;

    public ListItemContent(List items, Object owner, int kind) {
        this.kind = kind;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object receiver, Object indexValue, Object composerValue, Object changedValue) {
        // Renders one lazy-list item; kind selects which list and item type is used.
        switch (kind) {
            case 0: {
                l0.ListItemScope scope = (l0.ListItemScope) receiver;
                int index = ((Number) indexValue).intValue();
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                ItemListStore store = (ItemListStore) owner;
                ComposerImpl impl = (ComposerImpl) composer;
                // Work out which parameters changed since the last composition.
                int dirty;
                // If bits 2 and 4 (mask 6) are both clear, the caller gave no answer for the
                // scope, so it is compared here: 4 if it changed, 2 if not. Bits 16 and 32 (mask
                // 0x30) are filled the same way for the index.
                if ((changed & 6) == 0) {
                    dirty = (impl.changed(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= impl.changed(index) ? 32 : 16;
                }
                // The item is skipped only when dirty masked with 0x93 equals 146, that is bits 2,
                // 16 and 128 set and bit 1 clear. With changed = 128 and an unchanged scope and
                // index, dirty is 128|2|16 = 146, so nothing runs. A changed index gives 128|2|32
                // = 162, which masks to 130, so the item is drawn again.
                boolean shouldRun = (dirty & 0x93) != 146;
                int skipBits = dirty & 1;
                if (impl.shouldExecute(skipBits, shouldRun)) {
                    // Only kind 0 reads items through the List interface; an index outside the
                    // list throws IndexOutOfBoundsException.
                    ActiveToast activeToast = (ActiveToast) items.get(index);
                    impl.startReplaceGroup(482939566);
                    ToastDuration duration = activeToast.visuals.duration;
                    ToastDuration indefinite = ToastDuration.Indefinite;
                    ComposerEmptyValue emptyValue = ComposerDefaults.EMPTY;
                    if (duration != indefinite) {
                        impl.startReplaceGroup(482975432);
                        // The timeout comes from the duration ordinal: ordinal 0 gives 2500 and
                        // ordinal 1 gives 5000. Any other non-Indefinite ordinal throws
                        // NoWhenBranchMatchedException.
                        int ordinal = activeToast.visuals.duration.ordinal();
                        long timeout;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            timeout = 5000L;
                        } else {
                            timeout = 2500L;
                        }
                        String id = activeToast.id;
                        Integer version = activeToast.version;
                        // The timer is rebuilt when the timeout, store or toast differs from the
                        // last run. The non-short-circuit | makes all three comparisons run every
                        // time.
                        boolean restart = impl.changed(timeout) | impl.changed(store) | impl.changed(activeToast);
                        Object timerBlock = impl.rememberedValue();
                        if (restart || timerBlock == emptyValue) {
                            TimedCoroutine timedCoroutine = new TimedCoroutine(timeout, store, activeToast, null);
                            impl.updateRememberedValue(timedCoroutine);
                            timerBlock = timedCoroutine;
                        }
                        ComposeHelpers.launchedEffect(id, version, (hy.Function2) timerBlock, impl);
                        impl.end(false);
                    } else {
                        // Indefinite toasts open and close an empty replace group under their own
                        // key instead of the timer group, so no TimedCoroutine is created for
                        // them.
                        impl.startReplaceGroup(483249317);
                        impl.end(false);
                    }
                    Object flagState = impl.rememberedValue();
                    // Created once per item, it starts at false with a target of true, so the
                    // first composition begins hidden and moves toward shown.
                    if (flagState == emptyValue) {
                        z.VisibilityState flagHolder = new z.VisibilityState(Boolean.FALSE);
                        flagState = flagHolder;
                        flagHolder.setTarget(Boolean.TRUE);
                        impl.updateRememberedValue(flagState);
                    }
                    z.VisibilityState flag = (z.VisibilityState) flagState;
                    Boolean dismissing = activeToast.dismissing;
                    // The dismissal effect is rebuilt when the toast, the flag instance or the
                    // store changes. It is launched with dismissing, which is read from the toast
                    // beforehand.
                    boolean needsEffect = impl.changed(activeToast) | impl.changedInstance(flag) | impl.changed(store);
                    Object effectBlock = impl.rememberedValue();
                    if (needsEffect || effectBlock == emptyValue) {
                        StateMachineCoroutine effect = new StateMachineCoroutine(activeToast, flag, store, null, 11);
                        impl.updateRememberedValue(effect);
                        effectBlock = effect;
                    }
                    ComposeHelpers.launchedEffect((hy.Function2) effectBlock, dismissing, impl);
                    Object selectFn = impl.rememberedValue();
                    // The enter and exit converters are cached on first composition and never
                    // rebuilt, because no input is compared before them.
                    if (selectFn == emptyValue) {
                        selectFn = IntConverterFunction.Identity;
                        impl.updateRememberedValue(selectFn);
                    }
                    y.EnterSpec converter = y.Transitions.enterWith((Function1) selectFn);
                    Object widgetFn = impl.rememberedValue();
                    if (widgetFn == emptyValue) {
                        widgetFn = IntConverterFunction.Widget;
                        impl.updateRememberedValue(widgetFn);
                    }
                    // The exit transition combines the Widget converter with a fade, and the item
                    // body comes from a remembered ComposeLambdaAdapter built around the current
                    // toast.
                    Product.animateVisibility(flag, null, converter, y.Transitions.exitWith((Function1) widgetFn).plus(y.Transitions.fade(null, 3)), null, ComposableLambdas.rememberLambda(1959738869, new ComposeLambdaAdapter(activeToast, 0), impl), impl, 200064, 18);
                    impl.end(false);
                } else {
                    // The whole item group is skipped when the mask check above found nothing
                    // changed.
                    impl.skipToGroupEnd();
                }
                return rx.Unit.INSTANCE;
            }
            case 1: {
                l0.ListItemScope scope = (l0.ListItemScope) receiver;
                int index = ((Number) indexValue).intValue();
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                ComposerImpl impl = (ComposerImpl) composer;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (impl.changed(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= impl.changed(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int skipBits = dirty & 1;
                if (impl.shouldExecute(skipBits, shouldRun)) {
                    // Kinds other than 0 cast items to ArrayList, so for them the list must be
                    // that concrete class.
                    OrderDetailsItem item = (OrderDetailsItem) ((ArrayList) items).get(index);
                    impl.startReplaceGroup(-600125648);
                    // Every row receives the same amount, read from the price of owner.
                    OrderSummaryKt.OrderItemRow(item, ((OrderDetails) owner).price.amount, impl, 0);
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return rx.Unit.INSTANCE;
            }
            default: {
                l0.ListItemScope scope = (l0.ListItemScope) receiver;
                int index = ((Number) indexValue).intValue();
                Composer composer = (Composer) composerValue;
                int changed = ((Number) changedValue).intValue();
                Function1 callback = (Function1) owner;
                ComposerImpl impl = (ComposerImpl) composer;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (impl.changed(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= impl.changed(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 0x93) != 146;
                int skipBits = dirty & 1;
                if (impl.shouldExecute(skipBits, shouldRun)) {
                    LocationModel model = (LocationModel) ((ArrayList) items).get(index);
                    impl.startReplaceGroup(-1263973025);
                    String name = model.name;
                    // onSelect wraps callback together with this model. It is rebuilt when either
                    // the callback or the model instance changes, so a row never keeps an outdated
                    // pairing.
                    boolean needsUpdate = impl.changed(callback) | impl.changedInstance(model);
                    Object onSelect = impl.rememberedValue();
                    if (needsUpdate || onSelect == ComposerDefaults.EMPTY) {
                        onSelect = new az.ItemCallback(callback, false, model, 4);
                        impl.updateRememberedValue(onSelect);
                    }
                    app.store.SelectableRowKt.SelectableRow(null, name, (hy.Function0) onSelect, impl, 0);
                    impl.end(false);
                } else {
                    impl.skipToGroupEnd();
                }
                return rx.Unit.INSTANCE;
            }
        }
    }
}
