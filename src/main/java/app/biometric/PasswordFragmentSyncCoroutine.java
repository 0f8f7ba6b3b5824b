/*
 * Coroutine body that calls the fragment's finishUnlock with the stored flag and finishes without
 * suspending. invoke creates a new instance for the supplied continuation and runs its body
 * straight away, so the call completes before invoke returns and its result is always Unit.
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

public final class PasswordFragmentSyncCoroutine extends SuspendLambda implements Function2 {
    public final PasswordFragment fragment;
    public final boolean enabled;

    public PasswordFragmentSyncCoroutine(PasswordFragment passwordFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.fragment = passwordFragment;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A separate instance per start keeps each run tied to its own continuation while sharing
        // fragment and flag.
        return new PasswordFragmentSyncCoroutine(this.fragment, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        PasswordFragmentSyncCoroutine passwordFragmentSyncCoroutine = (PasswordFragmentSyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        passwordFragmentSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Propagates a failure carried by the resume result before the fragment is called.
        ResultKt.throwOnFailure(obj);
        KProperty[] property = PasswordFragment.bindingDelegates;
        this.fragment.finishUnlock(this.enabled);
        return Unit.INSTANCE;
    }
}
