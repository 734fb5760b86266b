/*
 * Gives the designer fragment typed access to the views of fragment_designer. The inflate
 * overloads inflate the layout without attaching it, add it to the parent only when asked, and
 * hand the root to bind. bind casts that root to ConstraintLayout and calls the private
 * constructor. The constructor looks each distinct view up by id once, and every alias field
 * copies a reference already found rather than searching again. Nothing changes after
 * construction, and getRoot returns the same root the fields were looked up in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quarera.pelredor.cvs.R;
import com.quarera.pelredor.ui.catalog.customproducts.designer.SliderView;
import com.quarera.pelredor.ui.catalog.customproducts.designer.ValidateView;

/**
 * The views of the designer screen (layout fragment_designer). The designer's callers name some views twice
 * (the page pager is designerPager, designerViewPager, viewPager and pager; the page indicator list is
 * pageIndicatorList and designerPageIndicatorRecyclerView; ...): each such field holds the same view.
 */
public final class DesignerBinding implements ViewBinding {
    /**
     * The root view that bind received; every lookup below searches within it, and getRoot returns
     * it.
     */
    public final ConstraintLayout rootView;
    public final FrameLayout designerContainer;
    public final ComposeView designerComposeView;
    public final ViewPager2 designerPager;
    public final ViewPager2 designerViewPager;
    public final ViewPager2 viewPager;
    public final ViewPager2 pager;
    public final TextView designerPageTitleTextView;
    public final TextView pageTitle;
    public final RecyclerView designerPageIndicatorRecyclerView;
    public final RecyclerView pageIndicatorList;
    public final TextView tipText;
    /** The tip to select a layer, which the designer's tip text shows. */
    public final TextView selectionHint;
    public final LinearLayout designerFeaturesContainer;
    public final LinearLayout designerFeaturesContainerHeader;
    public final TextView designerFeaturesTitle;
    public final RecyclerView designerToolsRecyclerView;
    public final RecyclerView designerFeaturesRecyclerView;
    public final RecyclerView designerFiltersRecyclerView;
    /**
     * Differs from designerFiltersRecyclerView by one letter and holds the same list.
     */
    public final RecyclerView designerFilterRecyclerView;
    public final TextInputLayout designerTextInputLayout;
    public final TextInputLayout textInputContainer;
    public final TextInputEditText designerTextInput;
    public final TextInputEditText textInput;
    public final SliderView designerSliderView;
    public final ValidateView designerValidateView;
    public final Button designerNavigationButton;
    public final Button designerSecondaryButton;
    public final Button designerActionButton;
    public final Button designerSaveButton;

    /**
     * Private, so bind is the only way to build one; the aliases copy an earlier result, so each
     * id is looked up only once per binding.
     */
    private DesignerBinding(ConstraintLayout root) {
        this.rootView = root;
        this.designerContainer = root.findViewById(R.id.designerContainer);
        this.designerComposeView = root.findViewById(R.id.designerComposeView);
        // The id is designerViewPager while the field is designerPager; the three assignments
        // after it reuse this result.
        this.designerPager = root.findViewById(R.id.designerViewPager);
        this.designerViewPager = designerPager;
        this.viewPager = designerPager;
        this.pager = designerPager;
        this.designerPageTitleTextView = root.findViewById(R.id.designerPageTitleTextView);
        this.pageTitle = designerPageTitleTextView;
        this.designerPageIndicatorRecyclerView = root.findViewById(R.id.designerPageIndicatorRecyclerView);
        this.pageIndicatorList = designerPageIndicatorRecyclerView;
        // Looked up by the id designerTipTextView, not tipText; selectionHint then takes this same
        // reference.
        this.tipText = root.findViewById(R.id.designerTipTextView);
        this.selectionHint = tipText;
        this.designerFeaturesContainer = root.findViewById(R.id.designerFeaturesContainer);
        this.designerFeaturesContainerHeader = root.findViewById(R.id.designerFeaturesContainerHeader);
        this.designerFeaturesTitle = root.findViewById(R.id.designerFeaturesTitle);
        this.designerToolsRecyclerView = root.findViewById(R.id.designerToolsRecyclerView);
        this.designerFeaturesRecyclerView = root.findViewById(R.id.designerFeaturesRecyclerView);
        this.designerFiltersRecyclerView = root.findViewById(R.id.designerFiltersRecyclerView);
        this.designerFilterRecyclerView = designerFiltersRecyclerView;
        this.designerTextInputLayout = root.findViewById(R.id.designerTextInputLayout);
        this.textInputContainer = designerTextInputLayout;
        this.designerTextInput = root.findViewById(R.id.designerTextInput);
        this.textInput = designerTextInput;
        this.designerSliderView = root.findViewById(R.id.designerSliderView);
        this.designerValidateView = root.findViewById(R.id.designerValidateView);
        this.designerNavigationButton = root.findViewById(R.id.designerNavigationButton);
        this.designerSecondaryButton = root.findViewById(R.id.designerSecondaryButton);
        this.designerActionButton = root.findViewById(R.id.designerActionButton);
        this.designerSaveButton = root.findViewById(R.id.designerSaveButton);
    }

    public static DesignerBinding inflate(LayoutInflater inflater) {
        // A null parent with false means no parent supplies layout params and nothing is attached;
        // the view comes back detached.
        return inflate(inflater, null, false);
    }

    public static DesignerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, which bind needs for its ConstraintLayout cast; attaching is then done by
        // hand.
        View root = inflater.inflate(R.layout.fragment_designer, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DesignerBinding bind(View root) {
        // The root must be the ConstraintLayout at the top of fragment_designer; any other view
        // throws a ClassCastException here.
        return new DesignerBinding((ConstraintLayout) root);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Narrows ViewBinding's View return type to ConstraintLayout, so callers get the root
        // typed without a cast.
        return rootView;
    }
}
