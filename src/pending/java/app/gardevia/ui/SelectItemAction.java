/*
 * Tap handler for one item. It runs haptic feedback, reports the item's stored offset and size to
 * onBoundsSelected, and then sends a SelectByItemId event with the item id, an upscaled flag and
 * the index.
 */
package app.gardevia.ui;

import com.quarera.pelredor.features.gardevia.GardeViaEvent$SelectByItemId;

import kotlin.jvm.functions.Function1;

import app.cropper.ItemState;

import u1.x0_2;

public final class SelectItemAction implements hy.a_2 {
    public final y2.a_2 haptic;
    public final hy.m_2 onBoundsSelected;
    public final Function1 onEvent;
    public final ItemState item;
    public final int index;
    public final x0_2 offsetState;
    public final x0_2 sizeState;

    public SelectItemAction(y2.a_2 haptic, hy.m_2 onBoundsSelected, Function1 onEvent, ItemState item, int index, x0_2 offsetState, x0_2 sizeState) {
        this.haptic = haptic;
        this.onBoundsSelected = onBoundsSelected;
        this.onEvent = onEvent;
        this.item = item;
        this.index = index;
        this.offsetState = offsetState;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke() {
        haptic.a(0);
        // Both values are read from state at tap time and wrapped in new objects, so the callback
        // receives the latest offset and size.
        long offsetValue = ((o2.b_2) offsetState.getValue()).a;
        o2.b_2 offset = new o2.b_2(offsetValue);
        long sizeValue = ((i4.l_2) sizeState.getValue()).a;
        i4.l_2 size = new i4.l_2(sizeValue);
        onBoundsSelected.invoke(offset, size);
        ItemState item;
        // The flag is true when the item has an upscaled image or isUpscaled is set. This is the
        // same test SwitchViewAction uses for its upscaled count.
        GardeViaEvent$SelectByItemId event = new GardeViaEvent$SelectByItemId((item = this.item).id,
                item.upscaledImage != null || item.isUpscaled, index);
        onEvent.invoke(event);
        return rx.a0_2.a;
    }
}
