package app.widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for getLanguagesMapping on the translation repository.
 */
public final class FetchTargetContinuation extends ContinuationImpl {
    public final TranslationRepositoryImpl helper;
    public Object result;
    public int label;

    public FetchTargetContinuation(TranslationRepositoryImpl translationRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.helper = translationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.helper.getLanguagesMapping(null, null, this);
    }
}
