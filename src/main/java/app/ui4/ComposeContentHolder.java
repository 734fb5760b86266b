/*
 * Installs a Compose UI as an activity's content. setContent checks the first child of the
 * android.R.id.content view. If that child is already a ComposeView, only its content is replaced.
 * Otherwise a new ComposeView is built and the missing owners are attached to the decor view. Only
 * after that does setContentView run with wrapContentParams.
 */
package app.ui4;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.i1;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function2;

import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

public abstract class ComposeContentHolder {
    public static final ViewGroup.LayoutParams wrapContentParams;

    static {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used here for both width and height.
        wrapContentParams = new ViewGroup.LayoutParams(-2, -2);
    }

    // Reuses an existing ComposeView as content, otherwise installs a new one with the view tree owners set.
    public static void setContent(ComponentActivity hostActivity, Function2 composeUiNode) {
        ViewGroup viewGroup = (ViewGroup) hostActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        View childAt = viewGroup.getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composeUiNode);
            return;
        }
        ComposeView composeView2 = new ComposeView(hostActivity, null, 6);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(composeUiNode);
        View decorView = hostActivity.getWindow().getDecorView();
        // The owners are put on the decor view before setContentView, so the new view can look
        // them up through the view tree. An owner that is already set is left in place.
        if (i1.e(decorView) == null) {
            i1.n(decorView, hostActivity);
        }
        if (i1.f(decorView) == null) {
            i1.o(decorView, hostActivity);
        }
        if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
            ViewTreeSavedStateRegistryOwner.set(decorView, hostActivity);
        }
        hostActivity.setContentView(composeView2, wrapContentParams);
    }
}
