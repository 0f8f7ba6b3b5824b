/*
 * Keeps resume state, including an Event, for a suspended save on EventRepository2; resuming
 * re-enters save with both arguments null and this continuation.
 */
package app.event;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveContinuation extends ContinuationImpl {
	public app.content.Event state;
	public Object result;
	public int label;
	public EventRepository2 viewModel;
	public final EventRepository2 owner;
	
	public SaveContinuation(EventRepository2 owner, Continuation completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Sets the sign bit to flag a resumed call, per the Kotlin coroutine convention.
		label |= 0x80000000;
		this.result = result;
		return owner.save(null, null, this);
	}
}
