/*
 * Keeps resume state for a suspended emit on an IndexedFlowCollector; resuming stores the result
 * and calls emit again with null and this continuation.
 */
package app.event;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.flow.IndexedFlowCollector;

public final class FlowCollectContinuation extends ContinuationImpl {
	public Object result;
	public int label;
	public final IndexedFlowCollector flow;
	
	public FlowCollectContinuation(IndexedFlowCollector flow, Continuation completion) {
		super(completion);
		this.flow = flow;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Sets the sign bit to mark the call as a resumption, following the Kotlin coroutine
		// convention.
		label |= 0x80000000;
		this.result = result;
		return flow.emit((Object)null, this);
	}
}
