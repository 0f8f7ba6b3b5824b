package app.widget;

import app.content.WidgetEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for loadRecommendedArticles, holding the widget across suspension.
 */
public final class LoadSourceContinuation extends ContinuationImpl {
    public final WidgetRepository repository;
    public Object result;
    public WidgetEntity widget;
    public int label;

    public LoadSourceContinuation(WidgetRepository widgetRepository, Continuation continuation) {
        super(continuation);
        this.repository = widgetRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return WidgetRepository.loadRecommendedArticles(this.repository, null, this);
    }
}
