package app.feed;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import magnifier.MagnifierState;

/**
 * Wraps an action so it is skipped while the magnifier scope is locked; invoke returns Unit either
 * way.
 */
public final class GuardedAction implements Function0 {
    public final /* synthetic */ Function0 $action;
    public final /* synthetic */ MagnifierState $scope;
    public final /* synthetic */ int $switch_field;

    public GuardedAction(MagnifierState magnifierState, Function0 function0, int i) {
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
                if (this.$scope.isLocked()) {
                    return Unit.INSTANCE;
                }
                this.$action.invoke();
                return Unit.INSTANCE;
            default:
                if (this.$scope.isLocked()) {
                    return Unit.INSTANCE;
                }
                this.$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
