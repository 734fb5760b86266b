package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Hands SwipeDismissBehavior's package-private drag helper and dismiss listener on to androidx.lifecycle.n1_2
 * (its type 1 is the behavior's settle runnable), which names them {@code a} and {@code b}.
 */
public final class SwipeDismissHandOn {
    private SwipeDismissHandOn() {}

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static SwipeDismissBehavior.OnDismissListener listener(SwipeDismissBehavior<?> behavior) {
        return behavior.listener;
    }
}
