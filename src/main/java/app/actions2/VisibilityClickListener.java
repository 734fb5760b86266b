/*
 * Click handler whose behaviour depends on kind. It acts only while the header view model is not
 * animating. It then hides one or both binding animations, shows the clicked view and bounces it.
 * Kind 0 also runs the model's coin click action when one is set.
 */
package app.actions2;

import android.view.View;

import app.binding.ProgressScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityClickListener implements View.OnClickListener {
    public final int kind;
    public final DiscountPriceHeader viewModel;
    public final ProgressScreenBinding holder;

    public VisibilityClickListener(DiscountPriceHeader discountPriceHeader, ProgressScreenBinding progressScreenBinding, int i11) {
        this.kind = i11;
        this.viewModel = discountPriceHeader;
        this.holder = progressScreenBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (!this.viewModel.isAnimating()) {
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the animation keeps its layout
                    // space while the tapped view appears.
                    this.holder.successAnimation.setVisibility(4);
                    view.setVisibility(0);
                    DiscountPriceHeader.bounceView(view);
                    Function0<Unit> coinClickAction = this.viewModel.getCoinClickAction();
                    if (coinClickAction != null) {
                        coinClickAction.invoke();
                        return;
                    }
                    return;
                }
                return;
            // Every kind other than 0 lands here and also hides the loading animation, with no
            // follow-up action.
            default:
                if (!this.viewModel.isAnimating()) {
                    this.holder.loadingAnimation.setVisibility(4);
                    this.holder.successAnimation.setVisibility(4);
                    view.setVisibility(0);
                    DiscountPriceHeader.bounceView(view);
                    return;
                }
                return;
        }
    }
}
