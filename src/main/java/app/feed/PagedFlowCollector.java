/*
 * Forwards page data into an outer flow collector, and kind chooses between two behaviours. Kind 0
 * ignores the received value and streams pageDao.observe for $key through MappedFlow. Kind 1
 * treats the value as apiResponse. When apiResponse.a.N() is true, the response becomes a flow
 * collected by CollectorAdapter. Otherwise UnsuccessfulRequestException is reported and the stored
 * page is streamed through EmitOnceFlow along with the response. Every path returns the suspension
 * marker while paused, else Unit.
 */
package app.feed;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import app.api.EmitOnceFlow;
import app.collect.CollectorAdapter;
import app.wiki.MappedFlow;
import app.response.ResponseEmitter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class PagedFlowCollector implements FlowCollector {
    // 0 re-emits the stored page, 1 handles a network response first
    public final int kind;
    public final PageRepository this$0;
    public final String $key;
    public final FlowCollector $$this$flow;

    public PagedFlowCollector(FlowCollector flowCollector, PageRepository pageRepository, String str) {
        this.kind = 0;
        this.this$0 = pageRepository;
        this.$key = str;
        this.$$this$flow = flowCollector;
    }

    /**
     * Always sets kind 1; the int argument only distinguishes this constructor from the
     * three-argument one.
     */
    public PagedFlowCollector(FlowCollector flowCollector, PageRepository pageRepository, String str, int i) {
        this.kind = 1;
        this.this$0 = pageRepository;
        this.$key = str;
        this.$$this$flow = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int kind = this.kind;
        FlowCollector flowCollector = this.$$this$flow;
        String key = this.$key;
        PageRepository repository = this.this$0;
        switch (kind) {
            case 0:
                {
                    Flow flow = repository.pageDao.observe(key);
                    Object emitAll = FlowKt.emitAll(flowCollector, new MappedFlow(flow, 16), continuation);
                    return emitAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitAll : unit;
                }
            default:
                {
                    hx.u0_2 apiResponse = (hx.u0_2) obj;
                    Object emitted;
                    // Either branch forwards into $$this$flow, so downstream code gets values
                    // after a failed request as well as after a successful one.
                    if (apiResponse.a.N()) {
                        emitted = FlowKt.flow(new ResponseEmitter(apiResponse, null)).collect(new CollectorAdapter(apiResponse, this.$$this$flow, this.this$0, this.$key, 6), continuation);
                        if (emitted != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return unit;
                        }
                    } else {
                        String message = apiResponse.a.L;
                        // The error is reported before the stored page is observed, so reporting
                        // does not wait on that stream.
                        repository.errorReporter.handleError(UnsuccessfulRequestException.INSTANCE);
                        Flow flow = repository.pageDao.observe(key);
                        emitted = FlowKt.emitAll(flowCollector, new EmitOnceFlow(flow, apiResponse, 5), continuation);
                        if (emitted != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return unit;
                        }
                    }
                    // Reached only when forwarding suspended; returning the marker lets the caller
                    // suspend in turn.
                    unit = emitted;
                    return unit;
                }
        }
    }
}
