/*
 * Keeps resume state for a suspended sync on EventRepository2; resuming stores the result and
 * calls sync again with only this continuation.
 */
package app.event;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public EventRepository2 owner;
	public final EventRepository2 viewModel;
	
	public SyncContinuation(EventRepository2 viewModel, Continuation completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Sets the sign bit to flag a resumed call, per the Kotlin coroutine convention.
		label |= 0x80000000;
		this.result = result;
		return viewModel.sync(this);
	}
}
