/*
 * Recomputes a combined value whenever it is invoked. It reads the current values of source and
 * other, passes them to combineWith, and stores the result in mediator through setValue. The
 * argument passed to invoke is never used.
 */
package app.flow7;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class LiveDataCombiner implements Function1 {
    public final int kind;
    public final q0_2 mediator;
    public final Function2 combineWith;
    public final MutableLiveData source;
    public final LiveData other;

    public LiveDataCombiner(q0_2 mediator, Function2 combineWith, MutableLiveData source, LiveData other, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.combineWith = combineWith;
        this.source = source;
        this.other = other;
    }

    @Override
    public final Object invoke(Object value) {
        // Both branches run the same steps, so kind does not change the outcome.
        switch (kind) {
            case 0:
                {
                    // LiveData.getValue returns null until a value has been set, so combineWith
                    // must accept null in either position.
                    Object sourceValue = source.getValue();
                    Object otherValue = other.getValue();
                    Object result = combineWith.invoke(sourceValue, otherValue);
                    mediator.setValue(result);
                    break;
                }
            default:
                {
                    Object sourceValue = source.getValue();
                    Object otherValue = other.getValue();
                    Object result = combineWith.invoke(sourceValue, otherValue);
                    mediator.setValue(result);
                    break;
                }
        }
        return a0_2.a;
    }
}
