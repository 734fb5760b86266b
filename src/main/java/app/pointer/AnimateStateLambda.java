package app.pointer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableFloatState;

/**
 * Frame callback of RevealAnimationCoroutine's animate calls: each frame's value goes into the captured float state
 * (kind 0 the end scale, kinds 1 and 2 the footer's rise and fall). Declared nowhere in the first commit; written
 * from those calls.
 */
public final class AnimateStateLambda implements Function2 {
    public final /* synthetic */ int $switch_field;
    public final /* synthetic */ MutableFloatState $state;

    public AnimateStateLambda(MutableFloatState state, int i) {
        this.$switch_field = i;
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the frame's value, the second its velocity (unused).
        this.$state.setFloatValue(((Float) obj).floatValue());
        return Unit.INSTANCE;
    }
}
