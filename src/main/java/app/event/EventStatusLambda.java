/*
 * Maps an Event to an EventItem inside a suspend lambda of arity two. invoke casts its argument to
 * Event, builds a fresh instance through create to hold it, and runs invokeSuspend at once; the
 * body never suspends.
 */
package app.event;

import app.content.Event;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class EventStatusLambda extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object value;

	@Override
	public final Continuation create(Object value, Continuation completion) {
		EventStatusLambda functionValue = new EventStatusLambda(2, completion);
		functionValue.value = value;
		return (Continuation)functionValue;
	}

	@Override
	public final Object invoke(Object event, Object completion) {
		return ((EventStatusLambda) create((Object)((Event) event), (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// Rethrows if the incoming result carries a failure, before the stored value is read.
		ResultKt.throwOnFailure(result);
		Event it = (Event) value;
		return new EventItem(it);
	}

	public EventStatusLambda(int arity, Continuation completion) {
		super(arity, completion);
	}
	
}
