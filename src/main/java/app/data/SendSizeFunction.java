/*
 * A two-argument suspend lambda that, each time it runs, sends the holder's secondValue, boxed as
 * an Integer, into the holder's secondChannel and then completes with Unit. It mirrors
 * AbstractLanguageItemBinding, which uses the holder's first channel and value instead, and create
 * binds each copy to the same ChannelHolder.
 */
package app.data;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SendSizeFunction extends SuspendLambda implements Function2 {
    public final ChannelHolder holder;

    public SendSizeFunction(ChannelHolder channelHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = channelHolder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new SendSizeFunction(this.holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object collector, Object completion) {
        SendSizeFunction sendSizeFunction = (SendSizeFunction) create((FlowCollector) collector, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        sendSizeFunction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        ChannelHolder channelHolder = this.holder;
        // trySend never suspends; when the channel is full or closed the value is not delivered,
        // the result is ignored and the lambda still completes.
        channelHolder.secondChannel.trySend_JP2dKIU(Boxing.boxInt(channelHolder.secondValue));
        return Unit.INSTANCE;
    }
}
