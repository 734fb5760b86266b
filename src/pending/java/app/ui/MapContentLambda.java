/*
 * Composable content that shows a map for a stored location, with caller-supplied content passed
 * into it. invoke receives the composer and change flags and either renders the map or skips the
 * group. Both kind branches run the same code, so the kind value does not change what is drawn.
 */
package app.ui;

import com.google.android.gms.maps.model.LatLng;

import kotlin.Unit;

import content.ComposableContent;

import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;

import shared.MapKt;

public final class MapContentLambda implements Function2 {
    public final ComposableContent $content;
    public final LatLng $location;
    public final int kind;

    public MapContentLambda(LatLng latLng, ComposableContent composableContent, int i) {
        this.kind = i;
        this.$location = latLng;
        this.$content = composableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = ((Integer) obj2).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The second argument is false only when the low two bits of flags are exactly 2.
                // For example, flags 2 gives false, while 0 or 3 gives true. When shouldExecute
                // refuses, skipGroup is called instead of rendering.
                if (composerImpl.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The state built by rememberState from $location is the first argument to
                    // render and $content the fifth. Every other argument is left as null, zero or
                    // false.
                    MapKt.render(MapKt.rememberState(this.$location, composerImpl, 0), null, 0.0f, 0L, this.$content, 0L, false, null, null, null, null, composerImpl, 0);
                } else {
                    composerImpl.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int flags2 = ((Integer) obj2).intValue();
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(flags2 & 1, (flags2 & 3) != 2)) {
                    MapKt.render(MapKt.rememberState(this.$location, composerImpl2, 0), null, 0.0f, 0L, this.$content, 0L, false, null, null, null, null, composerImpl2, 0);
                } else {
                    composerImpl2.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
