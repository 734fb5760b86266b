package app.flow7;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.r0_2;

import hy.m_2;

import kotlin.jvm.functions.Function1;

import rx.a0_2;

public final class LiveDataCombiner implements Function1 {
    public final int kind;
    public final q0_2 mediator;
    public final m_2 combineWith;
    public final r0_2 source;
    public final m0_2 other;

    public LiveDataCombiner(q0_2 mediator, m_2 combineWith, r0_2 source, m0_2 other, int kind) {
        this.kind = kind;
        this.mediator = mediator;
        this.combineWith = combineWith;
        this.source = source;
        this.other = other;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    Object sourceValue = source.getValue();
                    Object otherValue = other.getValue();
                    // combineWith gets whatever each source holds at that moment, so a source with
                    // nothing set yet passes that through.
                    Object result = combineWith.invoke(sourceValue, otherValue);
                    mediator.setValue(result);
                    break;
                }
            // This branch does the same as case 0, so kind does not change the behaviour.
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
