package app.ui.click;

import android.view.View;

import app.functions.Action;

import com.quarera.pelredor.ui.catalog.customproducts.designer.ValidateView;

/**
 * Click listener whose branches all invoke the callback once per click. kind only picks the
 * branch, and any value outside 0 to 3, negatives included, takes the default branch.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Action callback;

    public ActionClickListener(int kind, Action callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                this.callback.invoke();
                return;
            }
            case 1: {
                int style = ValidateView.DEFAULT_STYLE_ATTR;
                this.callback.invoke();
                return;
            }
            case 2: {
                int style = ValidateView.DEFAULT_STYLE_ATTR;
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
