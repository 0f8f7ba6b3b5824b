package app.widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for deleteSelectedPollAnswers; key, name and the selected flag survive suspension.
 */
public final class SaveItemContinuation extends ContinuationImpl {
    public String key;
    public String name;
    public boolean selected;
    public final WidgetRepository repository;
    public Object result;
    public WidgetRepository this$0;
    public int label;

    public SaveItemContinuation(WidgetRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteSelectedPollAnswers(null, null, false, null, this);
    }
}
