/*
 * View binding over two ComposeViews: getRoot returns the first, and the second is reachable only
 * through secondComposeView.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;

public final class DualComposeBinding implements ViewBinding {
    public final ComposeView rootView;
    public final ComposeView secondComposeView;

    public DualComposeBinding(ComposeView composeView, ComposeView composeView2) {
        this.rootView = composeView;
        this.secondComposeView = composeView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
