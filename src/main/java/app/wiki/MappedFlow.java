/*
 * Wraps an upstream Flow so that collecting it passes every upstream item through a
 * MessageEmitCollector. That collector also holds the downstream collector and the Response given
 * at construction. The kind picks the collector variant, and nothing runs until collect is called.
 * Each collect builds a new MessageEmitCollector. RequestResultCollector uses kind 0 to re-emit
 * the DAO's query results for a failed request.
 */
package app.wiki;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.Response;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    /**
     * Variant passed on to MessageEmitCollector. Values 0 through 6 pass unchanged, and any other
     * value, negative ones included, becomes 7. For example, kind 9 collects with variant 7.
     */
    public final int kind;
    public final Flow this$0;
    /**
     * Response handed unchanged to every MessageEmitCollector this flow creates.
     */
    public final Response $response;

    public MappedFlow(Flow flow, Response apiResponse, int i) {
        this.kind = i;
        this.this$0 = flow;
        this.$response = apiResponse;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object collect;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Flow flow = this.this$0;
        Response apiResponse = this.$response;
        switch (i) {
            case 0:
                collect = flow.collect(new MessageEmitCollector(flowCollector, apiResponse, 0), continuation);
                // COROUTINE_SUSPENDED is returned as is so that the caller suspends too. Any other
                // completion is reported as Unit.
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : unit;
            case 1:
                collect = flow.collect(new MessageEmitCollector(flowCollector, apiResponse, 1), continuation);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : unit;
            case 2:
                collect = flow.collect(new MessageEmitCollector(flowCollector, apiResponse, 2), continuation);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : unit;
            case 3:
                collect = flow.collect(new MessageEmitCollector(flowCollector, apiResponse, 3), continuation);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : unit;
            case 4:
                collect = flow.collect(new MessageEmitCollector(flowCollector, apiResponse, 4), continuation);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : unit;
            case 5:
                collect = flow.collect(new MessageEmitCollector(flowCollector, apiResponse, 5), continuation);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : unit;
            case 6:
                collect = flow.collect(new MessageEmitCollector(flowCollector, apiResponse, 6), continuation);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : unit;
            default:
                collect = flow.collect(new MessageEmitCollector(flowCollector, apiResponse, 7), continuation);
                return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : unit;
        }
    }
}
