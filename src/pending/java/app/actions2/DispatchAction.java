/*
 * Zero-argument action whose classId selects one of several behaviours, each reading three generic
 * slots with its own casts. The behaviours are: a cart photo tap, quantity selection with an
 * analytics event, filter and editor-menu choices with haptic feedback, text or count submission,
 * removal confirmation, a composer state swap, a trace snapshot built from a group reader, and
 * leaving checkout. Each constructor decides which argument goes into which slot, and the matching
 * branch must read the slots back in the same positions.
 */
package app.actions2;

import android.app.Activity;

import app.analytics3.AnalyticsEventLogger;
import app.analytics3.AttributionEvents;

import app.cart3.CartManager;

import app.checkout.CheckoutOrigin;

import app.core2.ScreenRouter;

import app.cropper.DeleteRequested;
import app.cropper.EditorCommandBase;
import app.cropper.FitCurrentItem;
import app.cropper.RemoveConfirmed;
import app.cropper.RotateRequested;

import app.cropper2.Boost;
import app.cropper2.DeleteOption;
import app.cropper2.EffectsOption;
import app.cropper2.FillFitMode;
import app.cropper2.GardeViaMenuItem;
import app.cropper2.RemoveItem;
import app.cropper2.RotateMode;

import base.KeyValue;
import base.UnitValue;

import cart2.CartEntry;
import cart2.PhotoTapped;

import changes.ChangeList;
import changes.ChangeRecorder;
import changes.ChangeTracer;

import collections.ListUtils;
import collections.MapUtils;

import com.quarera.pelredor.features.gardevia.GardeViaAction$CloseAction;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$BoostItem;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$CancelBoostItem;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$ShowEffects;

import filters.FilterType;

import haptics.HapticFeedbackPlayer;

import intmaps.IntPairMap;

import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import lambdas.Lambda0;
import lambdas.Lambda2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import runtime.ContentReference;
import runtime.GroupMarker;
import runtime.GroupReader;
import runtime.LocalsMap;

import trace.TraceEntry;
import trace.TraceSnapshot;

public final class DispatchAction implements Lambda0 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 8 runs the checkout-exit branch.
     */
    public final int classId;
    public final Object $savedCallback;
    public final Object $errorState$delegate;
    public final Object $basketItem$delegate;

    /**
     * The caller must pass arguments in the slot order that the chosen branch expects, because
     * types are only checked when invoke casts them.
     */
    public DispatchAction(Object first, Object second, Object third, int classId) {
        this.classId = classId;
        this.$savedCallback = first;
        this.$errorState$delegate = second;
        this.$basketItem$delegate = third;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                Function1 onEvent = (Function1) this.$savedCallback;
                CartEntry cartEntry = (CartEntry) this.$errorState$delegate;
                Lambda0 onTapped = (Lambda0) this.$basketItem$delegate;
                // The photo-tapped event for the entry's id is sent before the extra tap callback
                // runs.
                onEvent.invoke(new PhotoTapped(cartEntry.getId()));
                onTapped.invoke();
                break;
            }
            case 1: {
                Function1 onQuantitySelected = (Function1) this.$savedCallback;
                CartManager cartManager = (CartManager) this.$errorState$delegate;
                AttributionEvents attributionEvents = (AttributionEvents) this.$basketItem$delegate;
                // A null item count is treated as 0.
                Integer value = (Integer) cartManager.cartItemCount.getValue();
                onQuantitySelected.invoke(value != null ? value.intValue() : 0);
                // The count is read again after the callback, so if the callback changed it
                // synchronously, the logged quantity is the new value. For example, 2 before and 3
                // after logs 3.
                Integer value1 = (Integer) cartManager.cartItemCount.getValue();
                int quantity = value1 != null ? value1.intValue() : 0;
                AnalyticsEventLogger analyticsEventLogger = (AnalyticsEventLogger) attributionEvents;
                Map map = MapUtils.singleEntryMap(new KeyValue("quantity", quantity));
                analyticsEventLogger.tracker.logEvent("ui_cart_raldaVo_buttonTapped", map);
                break;
            }
            case 2: {
                HapticFeedbackPlayer haptics = (HapticFeedbackPlayer) this.$errorState$delegate;
                Function1 onFilterSelected = (Function1) this.$savedCallback;
                FilterType filterType = (FilterType) this.$basketItem$delegate;
                // Haptic feedback plays before the filter callback runs.
                haptics.perform(26);
                onFilterSelected.invoke(filterType);
                break;
            }
            case 3: {
                GardeViaMenuItem item = (GardeViaMenuItem) this.$errorState$delegate;
                HapticFeedbackPlayer haptics = (HapticFeedbackPlayer) this.$basketItem$delegate;
                Function1 onEvent = (Function1) this.$savedCallback;
                // Delete options play haptic constant 17, and every other menu item plays 3.
                haptics.perform(!(item instanceof DeleteOption) ? 3 : 17);
                EditorCommandBase event;
                if (item instanceof Boost) {
                    Boost boost = (Boost) item;
                    // An item that is already upscaled sends the cancel event; otherwise a boost
                    // event carries its item and product ids.
                    event = boost.isUpscaled ? GardeViaEvent$CancelBoostItem.INSTANCE
                            : new GardeViaEvent$BoostItem(boost.itemId, boost.productId);
                } else if (item instanceof EffectsOption) {
                    event = GardeViaEvent$ShowEffects.INSTANCE;
                } else if (item instanceof DeleteOption) {
                    event = DeleteRequested.INSTANCE;
                } else if (item instanceof RotateMode) {
                    event = RotateRequested.INSTANCE;
                } else {
                    if (!(item instanceof FillFitMode)) {
                        // Any menu item type other than the five handled here throws instead of
                        // sending an event.
                        throw new NoWhenBranchMatchedException();
                    }
                    event = FitCurrentItem.INSTANCE;
                }
                onEvent.invoke(event);
                break;
            }
            case 4: {
                Lambda2 onSubmit = (Lambda2) this.$savedCallback;
                String text = (String) this.$errorState$delegate;
                // A null text is sent as an empty string. The second argument is read from the
                // state when the action runs.
                onSubmit.invoke(text == null ? "" : text, (String) ((MutableState) this.$basketItem$delegate).getValue());
                break;
            }
            case 5: {
                Lambda2 onSubmit = (Lambda2) this.$savedCallback;
                MutableState countState = (MutableState) this.$errorState$delegate;
                MutableState textState = (MutableState) this.$basketItem$delegate;
                Integer value = (Integer) countState.getValue();
                // A null count is sent as 0, along with the current text state.
                onSubmit.invoke(value != null ? value.intValue() : 0, (String) textState.getValue());
                break;
            }
            case 6: {
                Function1 onEvent = (Function1) this.$savedCallback;
                Function1 onAction = (Function1) this.$basketItem$delegate;
                onEvent.invoke(RemoveConfirmed.INSTANCE);
                // Removal is confirmed first, and the close action with false is sent only when
                // the removed item was the last one.
                if (((RemoveItem) this.$errorState$delegate).lastItem) {
                    onAction.invoke(new GardeViaAction$CloseAction(false));
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                Composer engine = (Composer) this.$savedCallback;
                ChangeList changeList = (ChangeList) this.$errorState$delegate;
                LocalsMap locals = (LocalsMap) this.$basketItem$delegate;
                // Each field swapped below is restored by its own finally block in reverse order.
                // However the block exits, the recorder gets back its change list and active flag,
                // and the composer gets back its locals, node counts and node-count map.
                ChangeRecorder recorder = engine.changeRecorder;
                ChangeList savedChangeList = recorder.changeList;
                try {
                    recorder.changeList = changeList;
                    LocalsMap savedLocals = engine.locals;
                    int[] savedNodeCounts = engine.nodeCounts;
                    IntPairMap savedNodeCountMap = engine.nodeCountMap;
                    // Node counts and their map are cleared rather than replaced while the swap
                    // lasts.
                    engine.nodeCounts = null;
                    engine.nodeCountMap = null;
                    try {
                        engine.locals = locals;
                        boolean savedActive = recorder.active;
                        try {
                            recorder.active = false;
                            // always throws a NullPointerException
                            throw null;
                        } finally {
                            recorder.active = savedActive;
                        }
                    } finally {
                        engine.locals = savedLocals;
                        engine.nodeCounts = savedNodeCounts;
                        engine.nodeCountMap = savedNodeCountMap;
                    }
                } finally {
                    recorder.changeList = savedChangeList;
                }
            }
            case 8: {
                GroupMarker marker = (GroupMarker) this.$savedCallback;
                GroupReader reader = (GroupReader) this.$errorState$delegate;
                ChangeTracer tracer = (ChangeTracer) this.$basketItem$delegate;
                // With a marker, the reader skips by the distance from its current index to the
                // marker's index; without one, it stays where it is.
                if (marker != null) {
                    reader.skipBy(reader.indexOf(marker) - reader.currentIndex);
                }
                int currentIndex = reader.currentIndex;
                Integer position = null;
                List list = com.bumptech.glide.f_2.l(reader, null, currentIndex, null);
                TraceEntry last = (TraceEntry) ListUtils.lastOrNull(list);
                // position stays null when the list is empty.
                if (last != null) {
                    position = last.position;
                }
                List entries = tracer.entriesFrom(position);
                // When a position exists and the tracer returned entries, the first entry is
                // dropped, and a new TraceEntry with its key and that position is combined after
                // the remaining entries.
                if (position != null && !entries.isEmpty()) {
                    TraceEntry first = (TraceEntry) ListUtils.first(entries);
                    List rest = ListUtils.drop(1, entries);
                    int key = first.key;
                    entries = ListUtils.plus(rest,
                            android.support.v4.media.session.a_2.y(new TraceEntry(key, null, position)));
                }
                // The snapshot lists the tracer entries before the reader's entries.
                return new TraceSnapshot(ListUtils.plus(entries, list));
            }
            default: {
                ScreenRouter router = (ScreenRouter) this.$savedCallback;
                CheckoutOrigin origin = (CheckoutOrigin) this.$errorState$delegate;
                Activity activity = (Activity) this.$basketItem$delegate;
                // Checkout opened from store selection finishes the activity if there is one, and
                // does nothing if the activity is null. Every other origin goes back through the
                // router.
                switch (origin) {
                    case StoresSelection:
                        if (activity != null) {
                            activity.finish();
                        }
                        break;
                    default:
                        router.goBack();
                        break;
                }
                return UnitValue.INSTANCE;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Fixes classId 7 and stores the composer, change list and locals in the three slots in that
     * order.
     */
    public DispatchAction(Composer engine, ChangeList changeList, LocalsMap locals, ContentReference content) {
        this.classId = 7;
        this.$savedCallback = engine;
        this.$errorState$delegate = changeList;
        this.$basketItem$delegate = locals;
    }

    /**
     * For classId 3, the slots hold the callback, the menu item and the haptics player, in the
     * positions that branch reads.
     */
    public DispatchAction(GardeViaMenuItem item, HapticFeedbackPlayer haptics, Function1 function1) {
        this.classId = 3;
        this.$errorState$delegate = item;
        this.$basketItem$delegate = haptics;
        this.$savedCallback = function1;
    }

    /**
     * For classId 2, the haptics player goes in the second slot and the filter type in the third,
     * matching the filter branch.
     */
    public DispatchAction(HapticFeedbackPlayer haptics, Function1 function1, FilterType filterType) {
        this.classId = 2;
        this.$errorState$delegate = haptics;
        this.$savedCallback = function1;
        this.$basketItem$delegate = filterType;
    }
}
