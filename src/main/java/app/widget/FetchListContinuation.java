package app.widget;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for loadPollVotes; the iterator and destination collection survive suspension.
 */
public final class FetchListContinuation extends ContinuationImpl {
    public final WidgetRepository repository;
    public Object result;
    public WidgetRepository this$0;
    public String key;
    public Collection items;
    public Iterator iterator;
    public Collection destination;
    public int label;

    public FetchListContinuation(WidgetRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells loadPollVotes this is a resumption; it reads the saved state instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadPollVotes(null, this);
    }
}
