/*
 * Resume state for JsonConverter.serializeTo. The Flow, KSerializer, Charset, d0_2 and
 * ConverterEntry slots are never assigned in this class. invokeSuspend saves the incoming value,
 * sets the sign bit of label, and calls the static serializeTo with this converter, four null
 * arguments and this continuation.
 */
package app.defaults;

import app.upload.flow.Flow;

import app.serialization.KSerializer;

import io.ktor.utils.io.d0_2;

import java.nio.charset.Charset;

import app.coroutines5.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
    public int label;
    public Flow L$0;
    public KSerializer L$1;
    public Charset L$2;
    public d0_2 L$3;
    public ConverterEntry L$4;
    public Object result;
    public final JsonConverter this$0;

    public ReadContinuation(JsonConverter jsonConverter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = jsonConverter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        return JsonConverter.serializeTo(this.this$0, null, null, null, null, this);
    }
}
