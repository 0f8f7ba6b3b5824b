/*
 * A Flow that forwards collection to an upstream Flow, wrapping the downstream collector in a
 * ModeFlowCollector built with the stored index and a mode flag. Mode 0 passes 0 to the wrapper,
 * and any other mode passes 1.
 */
package app.data;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ModeFlow implements Flow {
    public final int mode;
    public final int index;
    public final Flow upstream;

    public ModeFlow(Flow flow, int index, int mode) {
        this.mode = mode;
        this.upstream = flow;
        this.index = index;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.mode) {
            case 0:
                Object collect = this.upstream.collect(new ModeFlowCollector(flowCollector, this.index, 0), continuation);
                Unit unit = Unit.INSTANCE;
                // If upstream collection suspended, the COROUTINE_SUSPENDED marker must be
                // returned unchanged so the caller suspends too; otherwise collection has finished
                // and Unit is returned.
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                }
                return unit;
            default:
                Object collect2 = this.upstream.collect(new ModeFlowCollector(flowCollector, this.index, 1), continuation);
                Unit unit2 = Unit.INSTANCE;
                if (collect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect2;
                }
                return unit2;
        }
    }
}
