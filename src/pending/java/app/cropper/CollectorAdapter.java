/*
 * A Flow that relays the upstream l10.s by wrapping each downstream collector in an
 * UploadItemEmitter, built with the owner view model and $r8$classId.
 */
package app.cropper;

import app.upload.flow.UploadItemEmitter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorAdapter implements Flow {
    public final int $r8$classId;
    public final GardeViaViewModel owner;
    public final l10.s upstream;

    public CollectorAdapter(l10.s upstream, GardeViaViewModel gardeViaViewModel, int i) {
        this.$r8$classId = i;
        this.upstream = upstream;
        this.owner = gardeViaViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect;
        collect = this.upstream.collect(new UploadItemEmitter(flowCollector, this.owner, this.$r8$classId), continuation);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other upstream result,
        // once collection ends, is replaced with Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
