/*
 * View binding for a toolbar rooted either in a MaterialToolbar (id 0) or in a ConstraintLayout
 * (id 1). The static bind builds the MaterialToolbar kind from an inflated view after checking
 * that its children exist.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.quarera.pelredor.cvs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    // 0 for the toolbar layout, 1 for the constraint layout variant.
    public final int $r8$classId;
    public final ViewGroup rootView;
    public final AppCompatImageView toolbarLogoImageView;
    public final MaterialTextView faqTextView;

    /**
     * The arguments come logo first, then FAQ text, which is the reverse of the MaterialToolbar
     * constructor's order.
     */
    public ToolbarBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, MaterialTextView materialTextView) {
        this.$r8$classId = 1;
        this.rootView = constraintLayout;
        this.toolbarLogoImageView = appCompatImageView;
        this.faqTextView = materialTextView;
    }

    /**
     * Looks up five child ids in a fixed order and stops at the first one that is absent. Because
     * i always holds the id looked up last, the thrown message names exactly that missing view.
     * The debug version text, debug menu icon and menu icon must exist but are not kept.
     */
    public static ToolbarBinding bind(View view) {
        int i = R.id.debugAppVersionTextView;
        if (((MaterialTextView) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.debugMenuImageView;
            if (((AppCompatImageView) ViewBindings.findChildViewById(view, i)) != null) {
                i = R.id.faqTextView;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                if (materialTextView != null) {
                    i = R.id.menuImageView;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.toolbarLogoImageView;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView != null) {
                            // The view itself is cast to MaterialToolbar, so a root of any other
                            // type throws ClassCastException here.
                            return new ToolbarBinding((MaterialToolbar) view, materialTextView, appCompatImageView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // The cast follows the constructor that was used: id 0 means a MaterialToolbar and any
        // other id a ConstraintLayout.
        switch (this.$r8$classId) {
            case 0:
                return (MaterialToolbar) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    public ToolbarBinding(MaterialToolbar rootView, MaterialTextView faqTextView, AppCompatImageView toolbarLogoImageView) {
        this.$r8$classId = 0;
        this.rootView = rootView;
        this.faqTextView = faqTextView;
        this.toolbarLogoImageView = toolbarLogoImageView;
    }
}
