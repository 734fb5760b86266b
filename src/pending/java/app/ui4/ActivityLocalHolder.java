package app.ui4;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.activityresult.ResultActivity;

import app.factories.LocalFactory;

import app.state.ComposerImpl;

import app.state.CompositionLocal;

public abstract class ActivityLocalHolder {
    public static final CompositionLocal activityLocal;

    static {
        LocalFactory localFactory = new LocalFactory(13);
        activityLocal = new CompositionLocal(localFactory);
    }

    /**
     * Prefers the value provided through activityLocal, then falls back to unwrapping the
     * composition's Context. Returns null when no ResultActivity is found in the chain.
     */
    public static ResultActivity findActivity(ComposerImpl composer) {
        ResultActivity resultActivity = (ResultActivity) composer.consume(activityLocal);
        if (resultActivity == null) {
            // Each branch opens a replace group with its own key, and both are closed by the same
            // end call.
            composer.startReplaceGroup(1213380307);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            // Walk the ContextWrapper chain until a ResultActivity is found.
            while (true) {
                if (context instanceof ContextWrapper) {
                    if (!(context instanceof ResultActivity)) {
                        context = ((ContextWrapper) context).getBaseContext();
                        continue;
                    }
                } else {
                    // A Context that is not a wrapper ends the search, and the result is null.
                    context = null;
                }
                resultActivity = (ResultActivity) context;
                break;
            }
        } else {
            composer.startReplaceGroup(1213379439);
        }
        composer.end(false);
        return resultActivity;
    }
}
