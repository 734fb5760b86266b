/*
 * Finds the ActivityResultRegistryOwner for the current composition. activityLocal is a
 * CompositionLocal that compares values structurally, and its default comes from a LocalFactory of
 * kind 13. findActivity reads that local first. Only if the result is null does it search the
 * composition's LocalContext. Each branch opens a replace group with its own key, and the shared
 * endReplaceGroup closes whichever one was opened.
 */
package app.ui4;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.activity.result.ActivityResultRegistryOwner;

import app.factories.LocalFactory;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.runtime.SnapshotStateKt;

public abstract class ActivityLocalHolder {
    public static final ProvidableCompositionLocal activityLocal;

    static {
        LocalFactory localFactory = new LocalFactory(13);
        activityLocal = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), localFactory);
    }

    /**
     * Prefers the value provided through activityLocal, then falls back to unwrapping the
     * composition's Context. Returns null when no ActivityResultRegistryOwner is found in the chain.
     */
    public static ActivityResultRegistryOwner findActivity(Composer composer) {
        ActivityResultRegistryOwner resultActivity = (ActivityResultRegistryOwner) composer.consume(activityLocal);
        if (resultActivity == null) {
            // The two branches use different group keys so the Composer can tell them apart.
            // Removing either startReplaceGroup call would leave endReplaceGroup without a
            // matching start.
            composer.startReplaceGroup(1213380307);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Walk the ContextWrapper chain until an ActivityResultRegistryOwner is found.
            while (true) {
                // Example: a wrapper that is itself an owner is returned unchanged. A Context that
                // is not a ContextWrapper ends the search with null.
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ActivityResultRegistryOwner)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    context = null;
                }
                resultActivity = (ActivityResultRegistryOwner) context;
                break;
            }
        } else {
            composer.startReplaceGroup(1213379439);
        }
        composer.endReplaceGroup();
        return resultActivity;
    }
}
