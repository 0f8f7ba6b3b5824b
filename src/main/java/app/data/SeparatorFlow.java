/*
 * A Flow that wraps the downstream collector in a CollectorAdapter and hands that wrapper to the
 * upstream Flow, with kind choosing both the adapter's variant and the type arg is cast to. Kind 0
 * casts arg to Function2 with variant 6, kind 1 casts it to ItemMapper with variant 7, and any
 * other kind casts it to ResponseBuilder with variant 10.
 */
package app.data;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.feed2.CollectorAdapter;
import app.response.ResponseBuilder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class SeparatorFlow implements Flow {
    public final int kind;
    public final Object arg;
    public final Flow upstream;

    public SeparatorFlow(Flow flow, Object arg, int kind) {
        this.kind = kind;
        this.upstream = flow;
        this.arg = arg;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The cast happens when collection starts, so an arg of the wrong type for its
                // kind fails with ClassCastException then, not at construction.
                Object collect = this.upstream.collect(new CollectorAdapter(6, flowCollector, (Function2) this.arg), continuation);
                Unit unit = Unit.INSTANCE;
                // The suspension marker is returned unchanged so the caller suspends along with
                // the upstream.
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                }
                return unit;
            case 1:
                Object collect2 = this.upstream.collect(new CollectorAdapter(7, flowCollector, (ItemMapper) this.arg), continuation);
                Unit unit2 = Unit.INSTANCE;
                if (collect2 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect2;
                }
                return unit2;
            default:
                Object collect3 = this.upstream.collect(new CollectorAdapter(10, flowCollector, (ResponseBuilder) this.arg), continuation);
                Unit unit3 = Unit.INSTANCE;
                if (collect3 == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect3;
                }
                return unit3;
        }
    }
}
