/*
 * Keeps the suspended state of ReceiveSsoCallbackViewModel.completeOnboarding so that method can
 * continue after it pauses. The view model sits in L$0, together with a step label and the latest
 * resumed value.
 */
package app.feature.onboard;

import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsoCallbackResumeContinuation extends ContinuationImpl {
    public ReceiveSsoCallbackViewModel L$0;
    public int label;
    public Object result;
    public final ReceiveSsoCallbackViewModel this$0;

    public SsoCallbackResumeContinuation(ReceiveSsoCallbackViewModel receiveSsoCallbackViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = receiveSsoCallbackViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the call back into completeOnboarding as a resumption with
        // this object. The lower bits still hold the step to continue from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.completeOnboarding(this);
    }
}
