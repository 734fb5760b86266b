/*
 * Wraps a call to GardeViaComposables.NotificationBanner in a two-argument function, so the banner
 * can be run later with a Composer while replaying the owner, block and changed flags stored at
 * construction.
 */
package app.gardevia.ui;

import kotlin.Unit;
import app.cropper2.ItemQualityNotification;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import runtime.ComposeHelpers;
import androidx.compose.runtime.Composer;

/**
 * Adapter that runs NotificationBanner (the item's quality notification) for one owner and block with the changed flags captured at
 * construction.
 */
public final class ContentLambda implements Function2 {
    public final int mode;
    public final ItemQualityNotification owner;
    public final Function1 block;
    public final int changed;

    public ContentLambda(ItemQualityNotification owner, Function1 block, int changed, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.block = block;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches make the identical call, so every mode value draws the same banner. The
        // first argument is cast to Composer and the second is not read. Bit 1 is ORed into the
        // stored flags before updateChangedFlags on each call.
        switch (this.mode) {
            case 0:
                GardeViaComposables.INSTANCE.NotificationBanner(this.owner, this.block, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                GardeViaComposables.INSTANCE.NotificationBanner(this.owner, this.block, (Composer) obj, ComposeHelpers.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
