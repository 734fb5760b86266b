/*
 * Adapts a source flow so that each collection runs through a DecodingCollector carrying this
 * flow's charset, TypeInfo and channel. collect wraps the caller's collector, hands the wrapper to
 * the source flow and passes suspension through. Kind 0 builds a kind 0 collector and any other
 * kind builds a kind 1 collector; the branches are otherwise the same.
 */
package text;

import app.workconstraints.DelegatingFlow;

import coroutines.CoroutineSingletons;

import app.upload.flow.Flow;
import app.upload.flow.FlowCollector;

import io.ktor.utils.io.t_2;

import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;

import lang.Unit;

import typeinfo.TypeInfo;

public final class DecodingFlow implements Flow {
    public final int kind;
    public final DelegatingFlow source;
    public final Charset charset;
    /**
     * A TypeInfo handed unchanged to every DecodingCollector this flow builds.
     */
    public final TypeInfo decoder;
    public final t_2 channel;

    public DecodingFlow(DelegatingFlow flow, Charset charset, TypeInfo typeInfo, t_2 channel, int kind) {
        this.kind = kind;
        this.source = flow;
        this.charset = charset;
        this.decoder = typeInfo;
        this.channel = channel;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int n = kind;
        switch (n) {
            default: {
                t_2 textChannel = channel;
                Charset charset = this.charset;
                TypeInfo decoder = this.decoder;
                // Every collect call gets its own wrapper, so separate collections never share one
                // collector.
                DecodingCollector collector1 = new DecodingCollector(collector, charset, decoder, textChannel, 1);
                Object result = source.collect(collector1, continuation);
                // The suspended marker must come back unchanged so the caller suspends. Any other
                // result is replaced by Unit; for example, a source that completes with Unit or
                // any other value still yields Unit.
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
            case 0: {
                t_2 textChannel = channel;
                Charset charset = this.charset;
                TypeInfo decoder = this.decoder;
                DecodingCollector collector1 = new DecodingCollector(collector, charset, decoder, textChannel, 0);
                Object result = source.collect(collector1, continuation);
                return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;
            }
        }
    }
}
