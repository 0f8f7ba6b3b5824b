package app.widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for loadWidgetContent; index and item keep the loop position across suspension.
 */
public final class LoadFeedContinuation extends ContinuationImpl {
    public final WidgetRepository repository;
    public Object result;
    public Object value;
    public int index;
    public Object item;
    public int label;

    public LoadFeedContinuation(WidgetRepository widgetRepository, Continuation continuation) {
        super(continuation);
        this.repository = widgetRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadWidgetContent(null, null, null, null, null, this);
    }
}
