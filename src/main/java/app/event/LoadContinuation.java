/*
 * Keeps resume state, including an Event and an owning repository, for a suspended load on
 * EventRepository2; resuming re-enters load with this continuation.
 */
package app.event;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
	public app.content.Event state;
	public Object result;
	public int label;
	public EventRepository2 owner;
	public final EventRepository2 viewModel;
	
	public LoadContinuation(EventRepository2 viewModel, Continuation completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Sets the sign bit to mark the call as a resumption, following the Kotlin coroutine
		// convention.
		label |= 0x80000000;
		this.result = result;
		return viewModel.load(null, this);
	}
}
