/*
 * Forwards app data for a page and locale into an outer flow collector, and kind chooses the
 * behaviour. Kind 0 ignores the received value and streams appsDao.observe for $pageId and $locale
 * through MappedFlow. Kind 1 treats the value as apiResponse. When apiResponse.a.N() is true, the
 * response is turned into a flow and collected by ResponseCollector, which receives both keys.
 * Otherwise UnsuccessfulRequestException is reported and the stored apps are streamed through
 * EmitOnceFlow with the response. Each path returns the suspension marker while paused, and Unit
 * otherwise.
 */
package app.feed;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import app.api.EmitOnceFlow;
import app.wiki.MappedFlow;
import app.response.ResponseEmitter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class TimelineFlowCollector implements FlowCollector {
    // 0 re-emits the stored apps, 1 handles a network response first
    public final int kind;
    public final AppLanguageResolver this$0;
    public final String $pageId;
    public final String $locale;
    public final FlowCollector $$this$flow;

    public TimelineFlowCollector(FlowCollector flowCollector, AppLanguageResolver appLanguageResolver, String str, String str2) {
        this.kind = 0;
        this.this$0 = appLanguageResolver;
        this.$pageId = str;
        this.$locale = str2;
        this.$$this$flow = flowCollector;
    }

    /**
     * Always sets kind 1; the int argument only separates this constructor from the four-argument
     * one.
     */
    public TimelineFlowCollector(FlowCollector flowCollector, AppLanguageResolver appLanguageResolver, String str, String str2, int i) {
        this.kind = 1;
        this.this$0 = appLanguageResolver;
        this.$pageId = str;
        this.$locale = str2;
        this.$$this$flow = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int kind = this.kind;
        FlowCollector flowCollector = this.$$this$flow;
        String locale = this.$locale;
        String pageId = this.$pageId;
        AppLanguageResolver resolver = this.this$0;
        switch (kind) {
            case 0:
                {
                    Flow flow = resolver.appsDao.observe(pageId, locale);
                    Object emitAll = FlowKt.emitAll(flowCollector, new MappedFlow(flow, 8), continuation);
                    return emitAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitAll : unit;
                }
            default:
                {
                    hx.u0_2 apiResponse = (hx.u0_2) obj;
                    Object emitted;
                    // Both branches forward into $$this$flow, so the collector gets app data
                    // whether the request succeeded or not.
                    if (apiResponse.a.N()) {
                        emitted = FlowKt.flow(new ResponseEmitter(apiResponse, null)).collect(new ResponseCollector(apiResponse, this.$$this$flow, this.this$0, this.$pageId, this.$locale), continuation);
                        if (emitted != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return unit;
                        }
                    } else {
                        String message = apiResponse.a.L;
                        // The error is reported first, before the stored apps for the same page
                        // and locale are observed.
                        resolver.errorReporter.handleError(UnsuccessfulRequestException.INSTANCE);
                        Flow flow = resolver.appsDao.observe(pageId, locale);
                        emitted = FlowKt.emitAll(flowCollector, new EmitOnceFlow(flow, apiResponse, 1), continuation);
                        if (emitted != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                            return unit;
                        }
                    }
                    // Reached only when forwarding suspended; the marker is passed up so the
                    // caller suspends too.
                    unit = emitted;
                    return unit;
                }
        }
    }
}
