/*
 * Writes the first argument, read as a float, into the $animateBounce state: directly when
 * $switch_field is 0, and otherwise by passing the state and the value to z3_2.c. The second
 * argument is never read.
 */
package app.pointer;

import com.google.android.gms.internal.measurement.z3_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableFloatState;


public final class AnimateValueLambda implements Function2 {
    public final /* synthetic */ int $switch_field;
    /**
     * Target of every write; all switch cases use this same state.
     */
    public final /* synthetic */ MutableFloatState $animateBounce;

    public AnimateValueLambda(MutableFloatState animatedFloatHolder, int i) {
        this.$switch_field = i;
        this.$animateBounce = animatedFloatHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Float) obj).floatValue();
        switch (this.$switch_field) {
            // Only case 0 sets the float value itself; cases 1 to 4 and default all make the
            // identical z3_2.c call.
            case 0:
                ((MutableFloatState) this.$animateBounce).setFloatValue(floatValue);
                break;
            case 1:
                z3_2.c(this.$animateBounce, floatValue);
                break;
            case 2:
                z3_2.c(this.$animateBounce, floatValue);
                break;
            case 3:
                z3_2.c(this.$animateBounce, floatValue);
                break;
            case 4:
                z3_2.c(this.$animateBounce, floatValue);
                break;
            default:
                z3_2.c(this.$animateBounce, floatValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
