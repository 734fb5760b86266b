/*
 * Finishes the held Activity when invoked. Kind 0, kind 1 and every other kind all do the same
 * thing, and with a null activity the call does nothing and returns Unit.
 */
package app.checkout;

import android.app.Activity;

import kotlin.Unit;

public final class FinishActivityAction implements kotlin.jvm.functions.Function0<Unit> {
    public final Activity activity;
    public final int kind;

    public FinishActivityAction(Activity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                Activity activity = this.activity;
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            default:
                Activity activity3 = this.activity;
                if (activity3 != null) {
                    activity3.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
