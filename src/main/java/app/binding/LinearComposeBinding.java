/*
 * View binding that pairs a LinearLayout root with a ComposeView; the constructor stores the
 * layout, the ComposeView and the id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class LinearComposeBinding implements ViewBinding {
    // Selects which of the merged layouts this binding stands for.
    public final int $r8$classId;
    public final LinearLayout layout;
    public final ComposeView composeView;

    public LinearComposeBinding(LinearLayout linearLayout, ComposeView composeView, int i) {
        this.$r8$classId = i;
        this.layout = linearLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        // All five branches, ids 0 to 3 and the default, return the same LinearLayout, so every id
        // gives the same root; case 3 only passes it through a local first.
        switch (this.$r8$classId) {
            case 0:
                return this.layout;
            case 1:
                return this.layout;
            case 2:
                return this.layout;
            case 3:
                LinearLayout linearLayout = this.layout;
                return linearLayout;
            default:
                return this.layout;
        }
    }
}
