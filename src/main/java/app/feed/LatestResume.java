/*
 * Resumption frame for OnboardRepository.isBackendVersionSupported, which takes only the
 * continuation; invokeSuspend records the delivered value in result, sets the sign bit of state
 * and re-enters the method.
 */
package app.feed;

import kq.Continuation;
import mq.ContinuationImpl;

public final class LatestResume extends ContinuationImpl {
    public final OnboardRepository gateway;
    public Object result;
    public OnboardRepository owner;
    public int state;

    public LatestResume(OnboardRepository onboardRepository, Continuation continuation) {
        super(continuation);
        this.gateway = onboardRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.gateway.isBackendVersionSupported(this);
    }
}
