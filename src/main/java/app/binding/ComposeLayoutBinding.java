/*
 * View binding that pairs a ConstraintLayout root with a ComposeView; the constructor only stores
 * its three arguments.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ComposeLayoutBinding implements ViewBinding {
    // Selects which of the merged layouts this binding stands for.
    public final int $r8$classId;
    public final ConstraintLayout layout;
    public final ComposeView composeView;

    public ComposeLayoutBinding(ConstraintLayout constraintLayout, ComposeView composeView, int i) {
        this.$r8$classId = i;
        this.layout = constraintLayout;
        this.composeView = composeView;
    }

    @Override
    public final View getRoot() {
        // Every branch returns the ConstraintLayout, so the id in $r8$classId does not change the
        // root, and composeView is reached only through its field.
        switch (this.$r8$classId) {
            case 0:
                return this.layout;
            default:
                return this.layout;
        }
    }
}
