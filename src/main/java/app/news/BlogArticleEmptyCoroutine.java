/*
 * Suspend lambda over a Resource argument whose body does nothing beyond rethrowing a failed
 * result. invoke creates a fresh instance per call and runs it immediately, returning Unit.
 */
package app.news;

import app.api.Resource;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BlogArticleEmptyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * arity goes straight to SuspendLambda; create always passes 2, matching the two arguments of
     * invoke.
     */
    public BlogArticleEmptyCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The Resource is discarded, since the body never reads it.
        return new BlogArticleEmptyCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object resource, Object completion) {
        BlogArticleEmptyCoroutine coroutine = (BlogArticleEmptyCoroutine) create((Resource) resource, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Only a failed Result makes this body do anything: it throws that failure.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
