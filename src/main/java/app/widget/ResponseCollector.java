package app.widget;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Runs after the widget sync: saves the response's list on IO, then re-emits the observed widget
 * through variant 0 of ItemCollector.
 */
public final class ResponseCollector implements FlowCollector {
    public final FlowCollector $downstream;
    public final String $path;
    public final Integer $pageSize;
    public final String $query;
    public final WidgetRepository $repository;
    public final hx.u0_2 $response;
    public final String $token;
    public final String endpoint;

    public ResponseCollector(hx.u0_2 apiResponse, FlowCollector flowCollector, WidgetRepository widgetRepository, String endpoint, String token, String path, String query, Integer pageSize) {
        this.$response = apiResponse;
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
        Object flowOn;
        hx.u0_2 apiResponse = (hx.u0_2) obj;
        // The list comes from the captured response, not the emitted value; a null list ends this
        // step with Unit and emits nothing downstream.
        List list = (List) this.$response.b;
        return (list != null && (flowOn = FlowKt.flowOn(FlowKt.flow(new ReactionListSaver(list, this.$repository, null)), Dispatchers.getIO()).collect(new ItemCollector(this.$downstream, this.$repository, this.endpoint, this.$token, this.$path, this.$query, this.$pageSize), continuation)) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) ? flowOn : Unit.INSTANCE;
    }
}
