/*
 * Forwards blog detail data to a downstream collector when a response arrives. If the response
 * captured at construction has a non-null b, emit casts it to BlogItemDetailResponse. It then
 * builds a flow from NewsItemFlowAction with the repository, that response and $refresh. That flow
 * is collected into an EnabledFlowCollector holding the downstream collector, repository, query
 * and $isServer1Enabled.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.BlogItemDetailResponse;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class BlogDetailCollector implements FlowCollector {
    public final hx.u0_2 $apiResponse;
    public final FlowCollector $collector;
    public final boolean $isServer1Enabled;
    public final String $query;
    public final boolean $refresh;
    public final ArticleRepository this$0;

    public BlogDetailCollector(hx.u0_2 apiResponse, FlowCollector flowCollector, ArticleRepository newsRepository, boolean z, String str, boolean z2) {
        this.$apiResponse = apiResponse;
        this.this$0 = newsRepository;
        this.$refresh = z;
        this.$query = str;
        this.$isServer1Enabled = z2;
        this.$collector = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        hx.u0_2 apiResponse = (hx.u0_2) value;
        Object data = this.$apiResponse.b;
        Object result;
        // A null b skips collection entirely, so emit returns Unit without sending anything
        // downstream.
        if (data != null) {
            BlogItemDetailResponse response = (BlogItemDetailResponse) data;
            Flow flow = FlowKt.flow(new NewsItemFlowAction(this.this$0, response, this.$refresh, null));
            result = flow.collect(new EnabledFlowCollector(this.$collector, this.this$0, this.$query, this.$isServer1Enabled), continuation);
            // The suspended marker is passed straight back so the caller suspends along with this
            // call.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
