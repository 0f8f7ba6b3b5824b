package app.widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for refreshPollWidget; key, value and item survive suspension.
 */
public final class UpdateItemContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public final WidgetRepository repository;
    public Object value;
    public Object item;
    public int label;

    public UpdateItemContinuation(WidgetRepository widgetRepository, Continuation continuation) {
        super(continuation);
        this.repository = widgetRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshPollWidget(null, null, null, this);
    }
}
