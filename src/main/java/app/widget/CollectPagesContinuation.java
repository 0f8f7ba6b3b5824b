package app.widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for loadWidget on the widget repository.
 */
public final class CollectPagesContinuation extends ContinuationImpl {
    public final WidgetRepository repository;
    public Object result;
    public WidgetRepository this$0;
    public int label;

    public CollectPagesContinuation(WidgetRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadWidget(null, this);
    }
}
