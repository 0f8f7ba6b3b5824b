package app.widget;

import com.quaranix.messenger.android.io.network.UnsuccessfulRequestException;

import app.flow.FlowMapper;
import app.wiki.MappedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * One class serving two collectors chosen by constructor; the extra int argument of the second
 * constructor only selects variant 1.
 */
public final class ItemCollector implements FlowCollector {
    // 0: re-emits the observed widget flow; otherwise handles an API response.
    public final int variant;
    public final FlowCollector $downstream;
    public final String $path;
    public final Integer $pageSize;
    public final String $query;
    public final WidgetRepository $repository;
    public final String $token;
    public final String endpoint;

    public ItemCollector(FlowCollector flowCollector, WidgetRepository widgetRepository, String endpoint, String token, String path, String query, Integer pageSize) {
        this.variant = 0;
        this.$repository = widgetRepository;
        this.endpoint = endpoint;
        this.$token = token;
        this.$path = path;
        this.$query = query;
        this.$pageSize = pageSize;
        this.$downstream = flowCollector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object emitAll = FlowKt.emitAll(this.$downstream, new FlowMapper(this.$repository.observeWidget(this.endpoint, this.$token, this.$path, this.$query, this.$pageSize), 22), continuation);
                // Passes the suspended marker through unchanged so the caller suspends; otherwise
                // the emit is complete and Unit is returned.
                return emitAll == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitAll : Unit.INSTANCE;
            default:
                hx.u0_2 apiResponse = (hx.u0_2) obj;
                Unit unit = Unit.INSTANCE;
                // On success the response is synced on the IO dispatcher before ResponseCollector
                // continues the chain.
                if (apiResponse.a.N()) {
                    WidgetRepository widgetRepository = this.$repository;
                    Object collect = FlowKt.flowOn(FlowKt.flow(new WidgetSyncCollector(apiResponse, widgetRepository, null)), Dispatchers.getIO()).collect(new ResponseCollector(apiResponse, this.$downstream, this.$repository, this.endpoint, this.$token, this.$path, this.$query, this.$pageSize), continuation);
                    return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : unit;
                }
                String str = apiResponse.a.L;
                // On failure a default error goes to the handler, and the stored widget is still
                // emitted together with the response so observers get data.
                this.$repository.errorHandler.handle(UnsuccessfulRequestException.INSTANCE);
                Object emitAll2 = FlowKt.emitAll(this.$downstream, new MappedFlow(this.$repository.observeWidget(this.endpoint, this.$token, this.$path, this.$query, this.$pageSize), apiResponse, 7), continuation);
                return emitAll2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emitAll2 : unit;
        }
    }

    /**
     * The int argument is ignored apart from choosing variant 1, the response-handling branch.
     */
    public ItemCollector(FlowCollector flowCollector, WidgetRepository widgetRepository, String endpoint, String token, String path, String query, Integer pageSize, int i) {
        this.variant = 1;
        this.$repository = widgetRepository;
        this.endpoint = endpoint;
        this.$token = token;
        this.$path = path;
        this.$query = query;
        this.$pageSize = pageSize;
        this.$downstream = flowCollector;
    }
}
