/*
 * Keeps AppLanguageResolver.resolveLanguage's state across suspensions, including query strings, a
 * last-update value, a list in I$0 and a flag in Z$0.
 */
package app.feed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFetchContinuation extends ContinuationImpl {
    public boolean Z$0;
    public Object L$0;
    public int label;
    public List I$0;
    public Object result;
    public String appsQuery;
    public Object lastUpdate;
    public String query;
    public final AppLanguageResolver owner;

    public RepositoryFetchContinuation(AppLanguageResolver appRepository, Continuation continuation) {
        super(continuation);
        this.owner = appRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Four nulls and false are passed, so resolveLanguage sees only this object's saved state.
        return this.owner.resolveLanguage(null, null, null, null, false, this);
    }
}
