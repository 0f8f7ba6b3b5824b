package app.widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for loadHeroTeaser on the widget repository.
 */
public final class ResolveStateContinuation extends ContinuationImpl {
    public final WidgetRepository repository;
    public Object result;
    public int label;

    public ResolveStateContinuation(WidgetRepository widgetRepository, Continuation continuation) {
        super(continuation);
        this.repository = widgetRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadHeroTeaser(null, this);
    }
}
