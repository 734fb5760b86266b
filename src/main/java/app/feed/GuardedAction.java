package app.feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.Lifecycle;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.NavController;

/**
 * Wraps an action so it is skipped while the navigation is locked (its current destination not resumed, as while a
 * transition runs); invoke returns Unit either way.
 */
public final class GuardedAction implements Function0 {
    public final /* synthetic */ Function0 $action;
    public final /* synthetic */ NavController $scope;
    public final /* synthetic */ int $switch_field;

    public GuardedAction(NavController magnifierState, Function0 function0, int i) {
        this.$switch_field = i;
        this.$scope = magnifierState;
        this.$action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                // The lock is read on each call, not at construction, so locking later also
                // suppresses wrappers that already exist.
                if (isLocked()) {
                    return Unit.INSTANCE;
                }
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                if (isLocked()) {
                    return Unit.INSTANCE;
                }
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }

    private boolean isLocked() {
        NavBackStackEntry entry = this.$scope.getCurrentBackStackEntry();
        return entry == null || !entry.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }
}
