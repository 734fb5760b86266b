/*
 * Binds a root view and three children for several layouts. The root is stored as a plain
 * ViewGroup, and layoutKind records its real class so that getRoot can cast it back.
 */
package ui.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

// Shared by several layouts; layoutKind selects the type of the root view.
public final class LayoutBinding implements ViewBinding {
    /**
     * Selects the cast in getRoot: 0 is RelativeLayout, 1 is LinearLayout, and any other value is
     * ConstraintLayout.
     */
    public final int layoutKind;
    public final ViewGroup rootView;
    public final View primaryView;
    public final View secondaryView;
    public final MaterialTextView textView;

    public LayoutBinding(
            ViewGroup rootView,
            View primaryView,
            View secondaryView,
            MaterialTextView textView,
            int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.textView = textView;
    }

    /**
     * Fixes layoutKind to 0 for a RelativeLayout root. Unlike the general constructor, textView
     * comes before secondaryView in the parameter list, so callers must keep that order.
     */
    public LayoutBinding(
            RelativeLayout rootView,
            RelativeLayout primaryView,
            MaterialTextView textView,
            MaterialTextView secondaryView) {
        this.layoutKind = 0;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.textView = textView;
        this.secondaryView = secondaryView;
    }

    @Override
    public View getRoot() {
        // The cast must match the root's actual class, or ClassCastException is thrown. Kinds
        // outside 0 and 1, for example 2 or -1, all expect a ConstraintLayout.
        switch (this.layoutKind) {
            case 0:
                return (RelativeLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
