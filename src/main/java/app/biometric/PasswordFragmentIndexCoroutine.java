/*
 * Coroutine body that passes its stored index to the fragment's openBlockedScreen and completes at
 * once without suspending. Calling invoke creates a new instance for the given continuation
 * through create and runs its body immediately, so the screen call is made before invoke returns.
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

public final class PasswordFragmentIndexCoroutine extends SuspendLambda implements Function2 {
    public final PasswordFragment fragment;
    public final int index;

    public PasswordFragmentIndexCoroutine(PasswordFragment passwordFragment, int i, Continuation continuation) {
        super(2, continuation);
        this.fragment = passwordFragment;
        this.index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the fragment and index into an instance tied to the new continuation; the
        // receiver is not used.
        return new PasswordFragmentIndexCoroutine(this.fragment, this.index, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        PasswordFragmentIndexCoroutine passwordFragmentIndexCoroutine = (PasswordFragmentIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        passwordFragmentIndexCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume result before the fragment is called.
        ResultKt.throwOnFailure(obj);
        KProperty[] property = PasswordFragment.bindingDelegates;
        this.fragment.openBlockedScreen(this.index);
        return Unit.INSTANCE;
    }
}
