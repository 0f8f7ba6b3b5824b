/*
 * Keeps resume state for a suspended load on EventRemoteMediator, with the resume flag held in
 * state rather than label; resuming re-enters load with null arguments.
 */
package app.event;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
	public int savedValue;
	public boolean flag;
	public int state;
	public Object result;
	public EventRemoteMediator owner;
	public final EventRemoteMediator source;
	
	public ViewModelContinuation(EventRemoteMediator source, kotlin.coroutines.Continuation completion) {
		super(completion);
		this.source = source;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Sets the sign bit to flag a resumed call, per the Kotlin coroutine convention.
		state |= 0x80000000;
		this.result = result;
		return source.load(null, null, this);
	}
}
