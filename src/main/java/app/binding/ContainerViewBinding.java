/*
 * View binding that holds a root ViewGroup and a container ViewGroup, with getRoot casting the
 * root to a layout type chosen by the stored id.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerViewBinding implements ViewBinding {
    // Selects which of the merged layouts this binding stands for.
    public final int $r8$classId;
    public final ViewGroup rootView;
    public final ViewGroup container;

    public ContainerViewBinding(ViewGroup viewGroup, ViewGroup viewGroup2, int i) {
        this.$r8$classId = i;
        this.rootView = viewGroup;
        this.container = viewGroup2;
    }

    @Override
    public final View getRoot() {
        // Ids 0 and 1 expect a FrameLayout root and any other id expects a ConstraintLayout. The
        // constructor does not check this, so a mismatched root throws ClassCastException here.
        switch (this.$r8$classId) {
            case 0:
                return (FrameLayout) this.rootView;
            case 1:
                return (FrameLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
