/*
 * A Flow that collects an upstream HomeItem through a ForwardingCollector wrapped around the
 * downstream collector. The collector's mode comes from classId: 0 maps to 5, 1 maps to 6, and any
 * other value maps to 7.
 */
package app.cart3;

import app.coroutines.HomeItem;
import app.upload.flow.ForwardingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ModeFlow implements Flow {
    public final HomeItem upstream;
    public final int classId;

    public ModeFlow(HomeItem homeItem, int i) {
        this.classId = i;
        this.upstream = homeItem;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Object collect = this.upstream.collect(new ForwardingCollector(flowCollector, 5), continuation);
                // When the upstream collect suspends, COROUTINE_SUSPENDED is passed back unchanged
                // so the caller suspends too; any completed result is replaced by Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            case 1:
                Object collect2 = this.upstream.collect(new ForwardingCollector(flowCollector, 6), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
            // Every classId other than 0 and 1, such as 2 or -1, takes this branch with mode 7.
            default:
                Object collect3 = this.upstream.collect(new ForwardingCollector(flowCollector, 7), continuation);
                return collect3 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect3 : unit;
        }
    }
}
