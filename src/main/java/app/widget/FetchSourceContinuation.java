package app.widget;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for getJwtToken on the token provider.
 */
public final class FetchSourceContinuation extends ContinuationImpl {
    public final JwtTokenProvider helper;
    public Object result;
    public int label;

    public FetchSourceContinuation(JwtTokenProvider jwtTokenProvider, Continuation continuation) {
        super(continuation);
        this.helper = jwtTokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so the callee reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.helper.getJwtToken(this);
    }
}
