/*
 * Bridges an outer flow to news data stored for one key. Each time a value arrives, it opens
 * newsDao.observe for $key and $enabled and wraps that flow in MappedFlow. It then forwards every
 * resulting value into the enclosing collector $$this$flow.
 */
package app.feed;

import app.wiki.MappedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class EnabledFlowCollector implements FlowCollector {
    public final ArticleRepository this$0;
    public final String $key;
    public final boolean $enabled;
    public final FlowCollector $$this$flow;

    public EnabledFlowCollector(FlowCollector flowCollector, ArticleRepository articleRepository, String str, boolean z) {
        this.this$0 = articleRepository;
        this.$key = str;
        this.$enabled = z;
        this.$$this$flow = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // The received value is not read; every emit starts a new observation keyed only by the
        // captured $key and $enabled.
        Flow flow = this.this$0.newsDao.observe(this.$key, this.$enabled);
        MappedFlow mappedFlow = new MappedFlow(flow, 14);
        Object emitAll = FlowKt.emitAll(this.$$this$flow, mappedFlow, continuation);
        // Returning the suspension marker lets the caller suspend as well. Otherwise emitAll has
        // completed, and Unit reports that.
        if (emitAll == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emitAll;
        }
        return Unit.INSTANCE;
    }
}
