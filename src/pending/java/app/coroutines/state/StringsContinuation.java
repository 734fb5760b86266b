/*
 * Continuation that holds an r1_2 owner, the resume value and a label, plus many public slots: two
 * StringSource values, a Wrapper, a StringEntry, three texts, a generic value and two int
 * counters. No code here reads those slots. invokeSuspend calls owner.o with two nulls followed by
 * itself, the same entry used by ObjectContinuation.
 */
package app.coroutines.state;

import androidx.lifecycle.r1_2;

import app.coroutines.BaseContinuation;
import app.flow7.Wrapper;
import app.strings.StringEntry;
import app.strings.StringSource;

public final class StringsContinuation extends BaseContinuation {
    public StringSource otherSource;
    public Wrapper wrapper;
    public int index;
    public int count;
    public Object result;
    public int label;
    public String firstText;
    public String secondText;
    public String thirdText;
    public StringSource source;
    public StringEntry entry;
    public Object value;
    public final r1_2 owner;

    public StringsContinuation(r1_2 owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the result, flags the resume and re-enters the suspending call.
        this.result = result;
        // Sets the sign bit alone, so a label of 3 becomes 0x80000003 with its low bits kept.
        this.label |= Integer.MIN_VALUE;
        return owner.o(null, null, this);
    }
}
