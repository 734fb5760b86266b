/*
 * View binding for a ConstraintLayout screen. It exposes a content container, back and close
 * icons, title, description, pending and footer texts, a progress bar and four Lottie animations
 * as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ProgressScreenBinding implements ViewBinding {
    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final LinearLayout contentContainer;
    public final MaterialTextView descriptionText;
    public final LottieAnimationView emptyAnimation;
    public final LottieAnimationView errorAnimation;
    public final MaterialTextView footerText;
    public final LottieAnimationView loadingAnimation;
    public final MaterialTextView pendingMessageText;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;
    public final LottieAnimationView successAnimation;
    public final MaterialTextView titleText;

    /**
     * Arguments are matched by position, not by name, and several land in fields with different
     * names. The fourth goes to loadingAnimation, the fifth and sixth to backButton and
     * closeButton, and the seventh to titleText. The eighth and ninth go to successAnimation and
     * errorAnimation, the tenth to descriptionText, the twelfth to pendingMessageText, the
     * thirteenth to emptyAnimation and the fifteenth to footerText.
     */
    public ProgressScreenBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, MaterialTextView button, LottieAnimationView lottieAnimationView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView, LottieAnimationView lottieAnimationView2, LottieAnimationView lottieAnimationView3, MaterialTextView materialTextView2, ProgressBar progressBar, MaterialTextView materialTextView3, LottieAnimationView lottieAnimationView4, MaterialTextView descriptionOverlay, MaterialTextView materialTextView4) {
        this.rootView = constraintLayout;
        this.contentContainer = linearLayout;
        this.loadingAnimation = lottieAnimationView;
        this.backButton = appCompatImageView;
        this.closeButton = appCompatImageView2;
        this.titleText = materialTextView;
        this.successAnimation = lottieAnimationView2;
        this.errorAnimation = lottieAnimationView3;
        this.descriptionText = materialTextView2;
        this.progressBar = progressBar;
        this.pendingMessageText = materialTextView3;
        this.emptyAnimation = lottieAnimationView4;
        this.footerText = materialTextView4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
