/*
 * Continuation whose invokeSuspend stores the result, sets label's sign bit and calls z3_2.p with
 * four nulls and itself.
 */
package text;

import com.google.android.gms.internal.measurement.z3_2;

import app.coroutines5.ContinuationImpl;

import io.ktor.utils.io.t_2;

import kotlin.coroutines.Continuation;

import typeinfo.TypeInfo;

public final class ReadTextContinuation extends ContinuationImpl {
    /**
     * decoder and channel are never written in this class.
     */
    public TypeInfo decoder;
    public Object result;
    public t_2 channel;
    public int label;

    /**
     * Takes only the parent continuation and keeps no owner, unlike the SuspendStep classes.
     */
    public ReadTextContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return z3_2.p(null, null, null, null, this);
    }
}
