package app.widget;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for loadPollSelectedAnswers; the fields keep the loop's position across
 * suspensions.
 */
public final class FetchItemsContinuation extends ContinuationImpl {
    public final WidgetRepository repository;
    public Object result;
    public WidgetRepository this$0;
    public String key;
    public Collection items;
    public Iterator iterator;
    public Collection destination;
    public int label;

    public FetchItemsContinuation(WidgetRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumed call, so the callee reuses this object instead of
        // allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        return WidgetRepository.loadPollSelectedAnswers(this.repository, null, this);
    }
}
