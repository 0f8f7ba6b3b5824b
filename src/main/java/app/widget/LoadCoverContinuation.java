package app.widget;

import app.content.WidgetEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for loadLatestWikiArticles; widget and item survive suspension.
 */
public final class LoadCoverContinuation extends ContinuationImpl {
    public final WidgetRepository repository;
    public Object result;
    public WidgetEntity widget;
    public Object item;
    public int label;

    public LoadCoverContinuation(WidgetRepository widgetRepository, Continuation continuation) {
        super(continuation);
        this.repository = widgetRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return WidgetRepository.loadLatestWikiArticles(this.repository, null, this);
    }
}
