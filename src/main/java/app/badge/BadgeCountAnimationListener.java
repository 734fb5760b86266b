/*
 * Switches a badge to a new count across two text views. When the watched animation starts, the
 * secondary view is given the new count and runs transitionAnim. When the watched animation ends,
 * the badge's main text view gets the same count, so both views show the new number afterwards.
 */
package app.badge;

import android.view.animation.Animation;

import com.google.android.material.textview.MaterialTextView;
import com.quarera.uikit.animatedbadge.AnimatedBadge;

public final class BadgeCountAnimationListener implements Animation.AnimationListener {
    public final AnimatedBadge badge;
    public final int count;
    public final Animation transitionAnim;

    public BadgeCountAnimationListener(AnimatedBadge badge, int count, Animation transitionAnim) {
        this.badge = badge;
        this.count = count;
        this.transitionAnim = transitionAnim;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        badge.getBinding().textView.setText(String.valueOf(count));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // secondaryView must really be a MaterialTextView, or this cast throws ClassCastException
        // when the animation starts.
        MaterialTextView nextTextView = (MaterialTextView) badge.getBinding().secondaryView;
        nextTextView.setText(String.valueOf(count));
        nextTextView.startAnimation(transitionAnim);
    }
}
