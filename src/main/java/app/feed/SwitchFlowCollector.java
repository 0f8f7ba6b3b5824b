/*
 * Chooses one of two collecting behaviours by kind, which the constructor used fixes. Kind 0
 * ignores the emitted value and sends the rows from appsDao.observe for the query, passed through
 * FlowMapper, to the downstream collector. Kind 1 treats the value as a response. When a.N() is
 * true the response is re-emitted once into a CollectorAdapter. Otherwise
 * UnsuccessfulRequestException goes to the error reporter, and the DAO rows, wrapped in MappedFlow
 * with the response, are emitted instead.
 */
package app.feed;

import app.api.EmitOnceFlow;
import app.collect.CollectorAdapter;
import app.flow.FlowMapper;
import app.wiki.MappedFlow;
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class SwitchFlowCollector implements FlowCollector {
    public final FlowCollector $collector;
    public final String $query;
    /**
     * emit's switch sends 0 to the DAO-only path and every other value to the response path.
     */
    public final int kind;
    public final AppLanguageResolver source;

    public SwitchFlowCollector(FlowCollector flowCollector, AppLanguageResolver appRepository, String str) {
        this.kind = 0;
        this.source = appRepository;
        this.$query = str;
        this.$collector = flowCollector;
    }

    public SwitchFlowCollector(FlowCollector flowCollector, AppLanguageResolver appRepository, String str, int i) {
        this.kind = 1;
        this.source = appRepository;
        this.$query = str;
        this.$collector = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Object result;
        switch (this.kind) {
            case 0:
                // Each emit starts a new emitAll over the DAO flow, so this call stays suspended
                // until that flow completes.
                Flow flow = this.source.appsDao.observe(this.$query);
                FlowMapper flowMapper = new FlowMapper(flow, 10);
                result = FlowKt.emitAll(this.$collector, flowMapper, continuation);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            default:
                hx.u0_2 apiResponse = (hx.u0_2) value;
                if (apiResponse.a.N()) {
                    result = FlowKt.flow(new EmitOnceFlow(apiResponse, null)).collect(new CollectorAdapter(apiResponse, this.$collector, this.source, this.$query, 4), continuation);
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                } else {
                    String message = apiResponse.a.L;
                    AppLanguageResolver appRepository = this.source;
                    // The failure is reported before any cached rows are emitted.
                    appRepository.errorReporter.handleError(UnsuccessfulRequestException.INSTANCE);
                    Flow flow2 = appRepository.appsDao.observe(this.$query);
                    MappedFlow mappedFlow = new MappedFlow(flow2, apiResponse, 2);
                    result = FlowKt.emitAll(this.$collector, mappedFlow, continuation);
                    // Returning the suspended marker as is lets the caller suspend; a finished
                    // collection falls through to Unit.
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return result;
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
