/*
 * Keeps the suspended state of ReceiveSsoCallbackViewModel.loginWithAuthCode so that method can
 * carry on after each suspension point. The view model sits in L$0, alongside a step label and the
 * value the last awaited call resumed with.
 */
package app.feature.onboard;

import com.quaranix.messenger.android.feature.onboard.sso.ReceiveSsoCallbackViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SsoCallbackContinuation extends ContinuationImpl {
    public ReceiveSsoCallbackViewModel L$0;
    public int label;
    public Object result;
    public final ReceiveSsoCallbackViewModel this$0;

    public SsoCallbackContinuation(ReceiveSsoCallbackViewModel receiveSsoCallbackViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = receiveSsoCallbackViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry into loginWithAuthCode as a resumption that
        // carries this object. The step number in the lower bits is left as it was.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loginWithAuthCode(null, this);
    }
}
