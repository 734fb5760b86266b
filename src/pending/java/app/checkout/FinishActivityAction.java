package app.checkout;

import android.app.Activity;

import rx.a0_2;

/**
 * Every kind does the same thing: it finishes the activity.
 */
public final class FinishActivityAction implements hy.a_2 {
    public final Activity activity;
    public final int kind;

    public FinishActivityAction(Activity activity, int i) {
        kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Activity activity = this.activity;
                // A null activity makes the call a no-op, so no exception is thrown.
                if (activity != null) {
                    activity.finish();
                }
                return a0_2.a;
            case 1:
                Activity activity2 = this.activity;
                if (activity2 != null) {
                    activity2.finish();
                }
                return a0_2.a;
            default:
                Activity activity3 = this.activity;
                if (activity3 != null) {
                    activity3.finish();
                }
                return a0_2.a;
        }
    }
}
