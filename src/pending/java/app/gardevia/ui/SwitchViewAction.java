/*
 * Tap handler that switches between two views and reports counts taken from the success state's
 * items: the total, the number edited and the number upscaled. Variant 0 calls haptic.a(21) and
 * sends SwitchToDesignerView; any other variant calls haptic.a(22) and sends SwitchToPlancheView.
 * Both branches compute the counts the same way, in two passes over the list.
 */
package app.gardevia.ui;

import com.quarera.pelredor.features.gardevia.GardeViaEvent$SwitchToDesignerView;
import com.quarera.pelredor.features.gardevia.GardeViaEvent$SwitchToPlancheView;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.cropper.ItemState;
import app.cropper.GardeViaSuccessState;

public final class SwitchViewAction implements hy.a_2 {
    public final int variant;
    public final y2.a_2 haptic;
    public final Function1 onEvent;
    public final GardeViaSuccessState state;

    public SwitchViewAction(y2.a_2 haptic, Function1 onEvent, GardeViaSuccessState state, int variant) {
        this.variant = variant;
        this.haptic = haptic;
        this.onEvent = onEvent;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    haptic.a(21);
                    List items = state.items;
                    int size = items.size();
                    // upscaledCount starts at 0 and editedCount is set on both paths, so an empty
                    // list gives 0 for both counts.
                    int upscaledCount = 0;
                    int editedCount;
                    if (items != null && items.isEmpty()) {
                        editedCount = 0;
                    } else {
                        Iterator iterator = items.iterator();
                        editedCount = 0;
                        while (iterator.hasNext()) {
                            // Counts the items whose isEdited() returns true. If the counter wraps
                            // past Integer.MAX_VALUE it turns negative, and a_2.Y() is called. If
                            // that call returns, throw null raises a NullPointerException.
                            if (((ItemState) iterator.next()).isEdited() && ++editedCount < 0) {
                                android.support.v4.media.session.a_2.Y();
                                throw null;
                            }
                        }
                    }
                    if (items == null || !items.isEmpty()) {
                        for (ItemState item : (List<ItemState>) items) {
                            // Counts the items that have an upscaled image or the isUpscaled flag,
                            // with the same wrap check as the edited count.
                            if ((item.upscaledImage != null || item.isUpscaled) && ++upscaledCount < 0) {
                                android.support.v4.media.session.a_2.Y();
                                throw null;
                            }
                        }
                    }
                    // Example: three items, one edited and two upscaled, give
                    // SwitchToDesignerView(3, 1, 2). A single item can add to both counts.
                    GardeViaEvent$SwitchToDesignerView view = new GardeViaEvent$SwitchToDesignerView(size, editedCount,
                            upscaledCount);
                    onEvent.invoke(view);
                    break;
                }
            default:
                {
                    // Same counting as variant 0, with a different haptic argument and event type.
                    haptic.a(22);
                    List items = state.items;
                    int size = items.size();
                    int upscaledCount = 0;
                    int editedCount;
                    if (items != null && items.isEmpty()) {
                        editedCount = 0;
                    } else {
                        Iterator iterator = items.iterator();
                        editedCount = 0;
                        while (iterator.hasNext()) {
                            if (((ItemState) iterator.next()).isEdited() && ++editedCount < 0) {
                                android.support.v4.media.session.a_2.Y();
                                throw null;
                            }
                        }
                    }
                    if (items == null || !items.isEmpty()) {
                        for (ItemState item : (List<ItemState>) items) {
                            if ((item.upscaledImage != null || item.isUpscaled) && ++upscaledCount < 0) {
                                android.support.v4.media.session.a_2.Y();
                                throw null;
                            }
                        }
                    }
                    // SwitchToPlancheView takes the same three counts, in the same order, as
                    // SwitchToDesignerView.
                    GardeViaEvent$SwitchToPlancheView view = new GardeViaEvent$SwitchToPlancheView(size, editedCount, upscaledCount);
                    onEvent.invoke(view);
                    break;
                }
        }
        return rx.a0_2.a;
    }
}
