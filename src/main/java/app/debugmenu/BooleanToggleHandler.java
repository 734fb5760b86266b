/*
 * Adapts a checkbox's new boolean state into a feature-flag change action. It hands the action to
 * a stored callback and returns Unit, so an instance can be passed wherever a one-argument Kotlin
 * function is expected.
 */
package app.debugmenu;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a checkbox state into an action for callback. Mode 0 sends OnLocalFeatureFlagChanged and any
 * other mode sends OnFeatureFlagChanged. Both carry holder.name.
 */
public final class BooleanToggleHandler implements Function1 {
    public final int mode;
    public final Function1 callback;
    public final FeatureFlag holder;

    public BooleanToggleHandler(Function1 callback, FeatureFlag holder, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0 -> {
                // value must be a non-null Boolean. Any other type fails the cast and null fails
                // the unboxing, and both happen before callback runs.
                boolean isChecked = ((Boolean) value).booleanValue();
                OnLocalFeatureFlagChanged action = new OnLocalFeatureFlagChanged(this.holder.getName(), isChecked);
                this.callback.invoke(action);
                return Unit.INSTANCE;
            }
            default -> {
                boolean isChecked = ((Boolean) value).booleanValue();
                OnFeatureFlagChanged action = new OnFeatureFlagChanged(this.holder.getName(), isChecked);
                this.callback.invoke(action);
                return Unit.INSTANCE;
            }
        }
    }
}
