/*
 * Click listener that runs a stored no-argument callback when its view is clicked. A kind number
 * picks a switch branch, but every branch, including default for values outside 0 to 3, calls
 * callback.invoke() once and returns, so any kind behaves the same. The clicked View is not read.
 */
package app.ui.click;

import android.view.View;

import kotlin.jvm.functions.Function0;


public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Function0<?> callback;

    public ActionClickListener(int kind, Function0<?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        // No null check is made on callback, so a null callback makes every click throw
        // NullPointerException.
        switch (this.kind) {
            case 0: {
                this.callback.invoke();
                return;
            }
            case 1: {
                this.callback.invoke();
                return;
            }
            case 2: {
                this.callback.invoke();
                return;
            }
            case 3: {
                this.callback.invoke();
                return;
            }
            default: {
                this.callback.invoke();
                return;
            }
        }
    }
}
