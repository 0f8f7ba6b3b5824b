package app.event;

import app.content.Event;

import fq.ResultKt;
import fq.Unit;

import kq.Continuation;

import lq.IntrinsicsKt;

import mq.SuspendLambda;

import tq.Function2;

public final class EventStatusLambda extends SuspendLambda implements Function2 {
	public Object value;

	@Override
	public final Continuation create(Object value, Continuation completion) {
		// Arity 2 matches the two arguments: the event and the completion.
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
		// A failed result is rethrown here before the event is wrapped.
		ResultKt.throwOnFailure(result);
		Event it = (Event) value;
		return new EventItem(it);
	}

	public EventStatusLambda(int arity, Continuation completion) {
		super(arity, completion);
	}
	
}
