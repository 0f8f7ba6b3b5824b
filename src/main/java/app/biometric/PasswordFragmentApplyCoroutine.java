/*
 * Coroutine body that calls finishUnlock on the stored fragment with the stored flag and then
 * completes without ever suspending. invoke builds a fresh instance through create with the given
 * continuation and runs invokeSuspend on it directly, so the fragment call happens synchronously
 * inside invoke on the caller's thread.
 */
package app.biometric;

import com.quaranix.messenger.android.feature.settings.password.PasswordFragment;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

public final class PasswordFragmentApplyCoroutine extends SuspendLambda implements Function2 {
    public final PasswordFragment fragment;
    public final boolean enabled;

    public PasswordFragmentApplyCoroutine(PasswordFragment passwordFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.fragment = passwordFragment;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance bound to the new continuation, carrying the same
        // fragment and flag.
        return new PasswordFragmentApplyCoroutine(this.fragment, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        PasswordFragmentApplyCoroutine passwordFragmentApplyCoroutine = (PasswordFragmentApplyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        passwordFragmentApplyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A result holding a failure is rethrown here, so finishUnlock is never reached in that
        // case.
        ResultKt.throwOnFailure(obj);
        KProperty[] property = PasswordFragment.bindingDelegates;
        this.fragment.finishUnlock(this.enabled);
        return Unit.INSTANCE;
    }
}
