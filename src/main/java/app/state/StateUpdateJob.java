/*
 * Coroutine body that pushes one contact's id into the application component's state update queue.
 * The component and contact are captured at construction, and create copies them into a fresh
 * instance bound to a new continuation. invoke builds that copy, runs its body at once and always
 * returns Unit, whatever invokeSuspend returns.
 */
package app.state;

import app.content.Contact;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateUpdateJob extends SuspendLambda implements Function2 {
    public final ApplicationComponent component;
    public final Contact contact;

    public StateUpdateJob(ApplicationComponent applicationComponent, Contact contact, Continuation continuation) {
        super(2, continuation);
        this.component = applicationComponent;
        this.contact = contact;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateUpdateJob(this.component, this.contact, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StateUpdateJob stateUpdateJob = (StateUpdateJob) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stateUpdateJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Nothing here suspends, so the update runs to completion inside the call that started the
        // coroutine.
        this.component.stateUpdateQueue.update(this.contact.id);
        return Unit.INSTANCE;
    }
}
