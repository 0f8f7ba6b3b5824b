/*
 * Turns request results into a stream of stored data for a query, with the kind fixed by the
 * constructor used. With kind 0, each emit, whatever its value, forwards the DAO's query results,
 * deduplicated and mapped through FlowMapper variant 5. With kind 1, each emitted Response is
 * checked. A failed one is reported and the stored results are re-emitted through a MappedFlow
 * carrying that Response, while a successful one goes to a CollectorAdapter.
 */
package app.wiki;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import adapters.CollectorAdapter;
import app.api.EmitOnceFlow;
import app.flow.FlowMapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.Response;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class RequestResultCollector implements FlowCollector {
    public final int kind;
    public final FlowCollector $collector;
    public final WikiCommentCountLoader this$0;
    public final String $query;

    /**
     * The three-argument form gives kind 0.
     */
    public RequestResultCollector(FlowCollector flowCollector, WikiCommentCountLoader wikiCommentCountLoader, String str) {
        this.kind = 0;
        this.this$0 = wikiCommentCountLoader;
        this.$query = str;
        this.$collector = flowCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object collect;
        Object emitAll;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        FlowCollector flowCollector = this.$collector;
        String str = this.$query;
        WikiCommentCountLoader wikiCommentCountLoader = this.this$0;
        switch (i) {
            case 0:
                // distinctUntilChanged drops repeated values, so downstream sees a new value only
                // when the stored result changes.
                emitAll = FlowKt.emitAll(flowCollector, new FlowMapper(FlowKt.distinctUntilChanged(wikiCommentCountLoader.wikiDao.observeByQuery(str)), 5), continuation);
                return emitAll != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? unit : emitAll;
            default:
                Response apiResponse = (Response) obj;
                // Success is read from the raw HTTP response. A failure is reported with the
                // shared UnsuccessfulRequestException instance, not an exception built for this
                // response.
                if (!apiResponse.raw().isSuccessful()) {
                    String str2 = apiResponse.raw().message();
                    wikiCommentCountLoader.errorHandler.report(UnsuccessfulRequestException.INSTANCE);
                    Flow distinctUntilChanged = FlowKt.distinctUntilChanged(wikiCommentCountLoader.wikiDao.observeByQuery(str));
                    MappedFlow mappedFlow = new MappedFlow(distinctUntilChanged, apiResponse, 0);
                    collect = FlowKt.emitAll(flowCollector, mappedFlow, continuation);
                    return collect != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? unit : collect;
                }
                // A successful Response is wrapped in a flow built from EmitOnceFlow and collected
                // by CollectorAdapter variant 2. That adapter also receives the downstream
                // collector, this loader and the query.
                collect = FlowKt.flow(new EmitOnceFlow(apiResponse, null)).collect(new CollectorAdapter(apiResponse, flowCollector, wikiCommentCountLoader, str, 2), continuation);
                return collect != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? unit : collect;
        }
    }

    /**
     * The four-argument form gives kind 1 whatever variant holds.
     */
    public RequestResultCollector(FlowCollector flowCollector, WikiCommentCountLoader wikiCommentCountLoader, String query, int variant) {
        this.kind = 1;
        this.this$0 = wikiCommentCountLoader;
        this.$query = query;
        this.$collector = flowCollector;
    }
}
