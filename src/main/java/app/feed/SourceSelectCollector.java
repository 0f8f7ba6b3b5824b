/*
 * Routes each emitted article response for a query down one of two paths. When a.N() is true, the
 * response is re-emitted once through EmitOnceFlow into a BlogDetailCollector that also holds the
 * downstream collector and repository. Otherwise the repository's error handler gets
 * UnsuccessfulRequestException. The rows from newsDao.observe for the query and refresh flag are
 * then wrapped in MappedFlow with the response and emitted downstream.
 */
package app.feed;

import app.api.EmitOnceFlow;
import app.wiki.MappedFlow;
import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class SourceSelectCollector implements FlowCollector {
    public final FlowCollector $collector;
    public final boolean $isServer1Enabled;
    public final String $query;
    public final boolean $refresh;
    public final ArticleRepository this$0;

    public SourceSelectCollector(FlowCollector flowCollector, ArticleRepository newsRepository, String str, boolean z, boolean z2) {
        this.this$0 = newsRepository;
        this.$query = str;
        this.$refresh = z;
        this.$isServer1Enabled = z2;
        this.$collector = flowCollector;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        hx.u0_2 apiResponse = (hx.u0_2) value;
        Object result;
        if (apiResponse.a.N()) {
            result = FlowKt.flow(new EmitOnceFlow(apiResponse, null)).collect(new BlogDetailCollector(apiResponse, this.$collector, this.this$0, this.$isServer1Enabled, this.$query, this.$refresh), continuation);
            // The suspended marker is returned unchanged so the caller suspends; otherwise emit
            // ends with Unit.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            String message = apiResponse.a.L;
            ArticleRepository newsRepository = this.this$0;
            newsRepository.errorHandler.handleError(UnsuccessfulRequestException.INSTANCE);
            Flow flow = newsRepository.newsDao.observe(this.$query, this.$refresh);
            // emitAll forwards until the observed flow ends, so this emit stays suspended for as
            // long as that flow runs.
            result = FlowKt.emitAll(this.$collector, new MappedFlow(flow, apiResponse, 4), continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
